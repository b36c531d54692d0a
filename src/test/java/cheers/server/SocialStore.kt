/*
 * Test-only view of what the replacement server stored for the social area where no endpoint reads
 * it back (reports).
 */
package cheers.server

object SocialStore {
    fun reports(server: Server): List<Map<String, Any>> = synchronized(server.db) { server.db.reports.map { HashMap(it) } }
}
