/*
 * Stands in for the cloud antivirus scanner (CAS) that APIService posts to, which can't be had
 * here. A small HTTP server on loopback: POST /cas with {clientId, clientSecret, deviceSSN,
 * requests: [{id, sha1, dexSha1, sigSha1, ...}]} is answered with [{id, isMalware}], each request
 * judged by its hashes against the known-bad hashes the server is given.
 */
package com.ralsavo.sd3prj.security.sdk.api

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

class CasServer(badHashes: Collection<String>) {
    private val badHashes = badHashes.map { it.lowercase() }.toSet()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)

    /** The base URL to give APIService through [APIService.URL_PROPERTY]. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/cas", ::answer)
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        exchange.use {
            if (it.requestMethod != "POST") return it.sendResponseHeaders(405, -1)
            val body = try {
                JsonParser.parseString(it.requestBody.reader().readText()).asJsonObject
            } catch (e: Exception) {
                return it.sendResponseHeaders(400, -1)
            }
            val verdicts = JsonArray()
            body.getAsJsonArray("requests")?.forEach { element ->
                val request = element.asJsonObject
                verdicts.add(JsonObject().apply {
                    add("id", request.get("id"))
                    addProperty("isMalware", listOf("sha1", "dexSha1", "sigSha1").any { key ->
                        request.get(key)?.takeIf { v -> v.isJsonPrimitive }?.asString?.lowercase() in badHashes
                    })
                })
            }
            val bytes = verdicts.toString().toByteArray()
            it.responseHeaders.add("Content-Type", "application/json")
            it.sendResponseHeaders(200, bytes.size.toLong())
            it.responseBody.write(bytes)
        }
    }
}
