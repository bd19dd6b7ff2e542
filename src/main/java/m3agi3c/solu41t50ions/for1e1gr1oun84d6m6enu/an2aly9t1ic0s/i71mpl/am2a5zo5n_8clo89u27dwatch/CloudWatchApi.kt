/*
 * Sends one log line per call to a CloudWatch Logs PutLogEvents endpoint over plain
 * HttpURLConnection. setEndpoint is called once at start-up. putLogEvent builds the JSON body with
 * a fixed group and stream, posts it, and reports success only on HTTP 200.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.i71mpl.am2a5zo5n_8clo89u27dwatch

import org.json.JSONArray
import org.json.JSONObject

import java.net.HttpURLConnection
import java.net.URL

/**
 * Posts log events to CloudWatch Logs (PutLogEvents) at END_POINT; with no endpoint set nothing
 * is sent.
 */
object CloudWatchApi {
    private const val LOG_GROUP = "m3agi3c-push"
    private const val LOG_STREAM = "android"

    var END_POINT = ""
        private set

    fun setEndpoint(endpoint: String) {
        END_POINT = endpoint
    }

    /**
     * True when CloudWatch accepted the message.
     */
    fun putLogEvent(message: String): Boolean {
        if (END_POINT.isEmpty()) return false
        val body = JSONObject()
            .put("logGroupName", LOG_GROUP)
            .put("logStreamName", LOG_STREAM)
            .put("logEvents", JSONArray().put(JSONObject().put("timestamp", System.currentTimeMillis()).put("message", message)))
        // The trailing slash posts to the endpoint's root path.
        val connection = URL("$END_POINT/").openConnection() as HttpURLConnection
        return try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-amz-json-1.1")
            connection.setRequestProperty("X-Amz-Target", "Logs_20140328.PutLogEvents")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            // Reading the response code waits for the reply. An unreachable host throws
            // IOException instead of returning false, so callers must catch it.
            connection.responseCode == HttpURLConnection.HTTP_OK
        } finally {
            connection.disconnect()
        }
    }
}
