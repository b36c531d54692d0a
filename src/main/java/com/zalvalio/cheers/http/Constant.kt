/*
 * Shared constants of the network layer: the SMS countdown's message code and length, and the chat
 * socket's host. The host comes from the "cheers.socket" setting when it is given (a run or a test
 * points it at the replacement server on this machine).
 */
package com.zalvalio.cheers.http

object Constant {
    const val COUNTDOWN_TIME_CODE = 1001
    const val total_time = 60
    val Socket_HOST1: String = System.getProperty("cheers.socket") ?: "wss://chat.example/wsb/ws/"
}
