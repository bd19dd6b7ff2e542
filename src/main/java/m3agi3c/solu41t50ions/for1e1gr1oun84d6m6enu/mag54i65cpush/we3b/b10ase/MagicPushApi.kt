/*
 * Sends push-related calls to a configurable server over one shared Ktor client: event reports,
 * device token registration, activity marks and the push config download. setEndpoint,
 * setVersionCode and clientPackageID hold state that every call reads, so they must be set before
 * sending. Each request posts JSON with the same Authorization header. Register and mark-active
 * bodies are first stamped with the version code, and register bodies also with the package id.
 * The three senders turn every failure into false, while getTriggers lets its failures propagate.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.b10ase

import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.features.json.GsonSerializer
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logger
import io.ktor.client.features.logging.Logging
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.post
import io.ktor.http.ContentType
import io.ktor.http.contentType
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.entity.EventBody
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.entity.MagicPushServerException
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.entity.MarkActiveRequest
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.entity.RegistrationRequest
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.entity.RegistrationResponse
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.entity.RegistrationResult
import timber.log.Timber

object MagicPushApi {

    private const val AUTH_HEADER_KEY = "Authorization"

    private const val LOGGER_TAG = "Logger Ktor =>"
    private const val ERROR_TAG = "MagicApiServiceError"

    /**
     * Each route is joined to END_POINT as "<endpoint>/<route>/" by the senders and the two
     * endpoint helpers.
     */
    private const val REGISTER_ROUTE = "register_device"
    private const val MARK_ACTIVE = "mark_active"
    private const val EVENT_ROUTE = "event_happened"

    private const val MAGIC_AUTH_CONST = "Basic <AUTH_TOKEN>"

    /**
     * Only setEndpoint sets this, and nothing resets it to false.
     */
    var isEndpointSet = false
        private set

    /**
     * Empty until setEndpoint runs, and the three Boolean senders return false while it is empty.
     */
    private var END_POINT = ""

    /**
     * Public and settable from anywhere; only the registration body reads it, as its package_id.
     */
    var clientPackageID: String? = null
    /**
     * Stored as an Int and written into request bodies as decimal text, so 42 becomes "42".
     */
    private var versionCode: Int? = null

    /**
     * One client is shared by every call; timeouts are in milliseconds (30 s).
     */
    private val client = HttpClient(Android) {
        engine {
            connectTimeout = 30_000
            socketTimeout = 30_000
        }
        install(Logging) {
            logger = object : Logger {
                override fun log(message: String) {
                    Timber.tag(LOGGER_TAG).v(message)
                }
            }
            // Headers and bodies of every request are logged at verbose level through Timber.
            level = LogLevel.ALL
        }

        // Install JsonFeature to be able to serialize Kotlin classes
        install(JsonFeature) {
            serializer = GsonSerializer()
        }
    }

    fun setVersionCode(versionCode: Int) {
        this.versionCode = versionCode
    }

    fun setEndpoint(endpoint: String) {
        this.END_POINT = endpoint
        // The flag turns true even for an empty string; the senders test END_POINT itself.
        isEndpointSet = true
    }


    suspend fun sendEvent(data: EventBody): Boolean {
        // Without an endpoint no request is made and false is returned, so setEndpoint must be
        // called first.
        if (END_POINT.isEmpty()) return false
        return try {
            // END_POINT "x" gives "x/event_happened/", so an endpoint with a trailing slash
            // produces a double slash.
            val endpoint = "$END_POINT/$EVENT_ROUTE/"
            client.post<String>(endpoint) {
                appendAuth(this)
                contentType(ContentType.Application.Json)
                body = data
            }
            // The String body is read and discarded; true only means the call finished without
            // throwing.
            true
        } catch (e: Exception) {
            // Any exception, including a timeout after 30 s, is logged by its toString and mapped
            // to false, so callers cannot tell failures apart.
            Timber.tag(ERROR_TAG).e(e.toString())
            false
        }
    }

    /**
     * Posts the token registration; as in sendEvent, true means only that nothing threw, and the
     * String reply is dropped.
     */
    suspend fun sendToken(data: RegistrationRequest): Boolean {

        if (END_POINT.isEmpty()) return false

        return try {
            val endpoint = getRegisterDeviceEndpoint()

            client.post<String>(endpoint) {
                appendAuth(this)
                contentType(ContentType.Application.Json)
                body = appendVersionCode(data)
            }
            true
        } catch (e: Exception) {
            Timber.tag(ERROR_TAG).e(e.toString())
            false
        }
    }

    /**
     * Works like sendToken but for MarkActiveRequest, whose overload adds only the version code
     * and not the package id.
     */
    suspend fun updateMarkActive(data: MarkActiveRequest): Boolean {

        if (END_POINT.isEmpty()) return false

        return try {
            val endpoint = getMarkActiveEndpoint()

            client.post<String>(endpoint) {
                appendAuth(this)
                contentType(ContentType.Application.Json)
                body = appendVersionCode(data)
            }
            true
        } catch (e: Exception) {
            Timber.tag(ERROR_TAG).e(e.toString())
            false
        }
    }

    /**
     * Shared by sendToken and getTriggers, so both reach the same route; END_POINT "x" gives
     * "x/register_device/".
     */
    private fun getRegisterDeviceEndpoint(): String {
        return "$END_POINT/$REGISTER_ROUTE/"
    }

    private fun getMarkActiveEndpoint(): String {
        return "$END_POINT/$MARK_ACTIVE/"
    }

    /**
     * Unlike the Boolean senders, this neither checks for an empty endpoint nor catches anything:
     * transport failures and a server-reported error both reach the caller.
     */
    suspend fun getTriggers(request: RegistrationRequest): RegistrationResult {
        val endpoint = getRegisterDeviceEndpoint()

        // The JSON reply is parsed into RegistrationResponse by the GsonSerializer installed on
        // the client.
        val response = client.post<RegistrationResponse>(endpoint) {
            appendAuth(this)
            contentType(ContentType.Application.Json)
            body = appendVersionCode(request)
        }

        // A non-null error wins over result, so result is returned only when error is null.
        val error = response.error
        if (error != null) {
            throw MagicPushServerException.ConfigDownloadFailedException(error)
        } else {
            return response.result
        }
    }

    /**
     * Mutates and returns the same request object; appVersion stays unchanged while versionCode is
     * unset.
     */
    private fun appendVersionCode(request: RegistrationRequest): RegistrationRequest {
        versionCode?.let {
            request.appVersion = it.toString()
        }

        // A null clientPackageID is sent as the text "null", since Kotlin's toString() on a null
        // reference returns that string.
        request.packageID = clientPackageID.toString()

        return request
    }

    /**
     * Overload for mark-active bodies: only appVersion is touched, and the same object is
     * returned.
     */
    private fun appendVersionCode(request: MarkActiveRequest): MarkActiveRequest {
        versionCode?.let {
            request.appVersion = it.toString()
        }
        return request
    }

    /**
     * Every request gets the same fixed Authorization value, and the header is appended on the
     * builder.
     */
    private fun appendAuth(builder: HttpRequestBuilder) {
        builder.headers.append(AUTH_HEADER_KEY, MAGIC_AUTH_CONST)
    }
}
