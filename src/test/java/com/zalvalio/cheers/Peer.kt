/*
 * Another user of the replacement server, for jobs that need a second party (a friend, a host, a
 * player): logs in by SMS code, calls the HTTP API directly and keeps a chat socket whose frames it
 * collects. The user under test goes through the app; the peer only talks to the server.
 */
package com.zalvalio.cheers

import cheers.server.Server
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.CopyOnWriteArrayList

class Peer(private val server: Server, val phone: String) {
    private val http = OkHttpClient()
    var token = ""
        private set
    val userCode: String
    val frames = CopyOnWriteArrayList<JsonObject>()
    private var socket: WebSocket? = null

    init {
        get("api/common/sms/smsSendByAli", "phoneNumber" to phone)
        val data = post("api/user/loginByPhone", """{"phoneNumber":"$phone","verifyCode":"${server.smsCode(phone)}"}""")
            .getAsJsonObject("data")
        token = data.get("token").asString
        userCode = data.get("userId").asString
    }

    private fun call(request: Request.Builder): JsonObject =
        http.newCall((if (token.isEmpty()) request else request.header("Authorization", "Bearer $token")).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    fun get(path: String, vararg query: Pair<String, Any>): JsonObject =
        call(Request.Builder().url(server.baseUrl() + path + query.joinToString("&", "?") { "${it.first}=${it.second}" }))

    fun post(path: String, json: String): JsonObject =
        call(Request.Builder().url(server.baseUrl() + path).post(json.toRequestBody("application/json".toMediaType())))

    /** Opens the chat socket as the app does (socket URL + userCode); received frames land in frames. */
    fun connect(): Peer {
        socket = http.newWebSocket(Request.Builder().url(server.socketUrl() + userCode).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                frames.add(JsonParser.parseString(text).asJsonObject)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {}
        })
        return this
    }

    fun send(frame: String) {
        socket!!.send(frame)
    }

    fun close() {
        socket?.close(1000, null)
    }
}
