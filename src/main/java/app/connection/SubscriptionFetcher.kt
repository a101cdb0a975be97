/*
 * Turns a subscription URL into a config request. The last path segment becomes a JSON token,
 * which is posted to the sibling /config path, and the reply comes back as a SubscriptionConfig.
 * fetchConfig checks the URL, chooses the pinned client only for one exact host, and passes the
 * URL, body and client to fetchWithRetry. fetchWithRetry makes up to three attempts and decides by
 * exception type whether to wait and retry or to rethrow at once. Both clients are built once and
 * shared by every call.
 */
package app.connection

import android.util.Log
import java.io.IOException
import java.net.URL
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import site.norlator.android.core.models.SubscriptionConfig

/**
 * Fetches subscription configuration from a subscription URL.
 *
 * Responsibilities:
 * - Parse the subscription URL to extract base URL and subscription token
 * - Use certificate pinning when the URL's host is the pinned domain
 * - POST the token to /config
 * - Make up to 3 attempts with exponential backoff (2s, 4s)
 * - Only retry on I/O failures and 5xx responses
 */
object SubscriptionFetcher {

    /**
     * Unknown keys in the config JSON are skipped instead of failing the decode.
     */
    @JvmField internal val json = Json { ignoreUnknownKeys = true }

    /**
     * Shared client that also enforces CertificatePins.PINS; a pin mismatch shows up as
     * SSLPeerUnverifiedException.
     */
    private val pinnedClient = OkHttpClient.Builder()
        .connectTimeout(Constants.CONNECT_TIMEOUT_SEC, TimeUnit.SECONDS)
        .readTimeout(Constants.READ_TIMEOUT_SEC, TimeUnit.SECONDS)
        .certificatePinner(CertificatePins.PINS)
        .build()

    /**
     * Same timeouts as pinnedClient but no pinning; used for every other host.
     */
    private val fallbackClient = OkHttpClient.Builder()
        .connectTimeout(Constants.CONNECT_TIMEOUT_SEC, TimeUnit.SECONDS)
        .readTimeout(Constants.READ_TIMEOUT_SEC, TimeUnit.SECONDS)
        .build()

    @JvmField internal val jsonMediaType = "application/json; charset=utf-8".toMediaType()

    suspend fun fetchConfig(subscriptionUrl: String): SubscriptionConfig {
        // A non-HTTPS URL fails here with IllegalArgumentException, before any parsing or network
        // use.
        require(subscriptionUrl.startsWith("https://")) {
            "Subscription URL must use HTTPS"
        }

        val url = URL(subscriptionUrl)
        val host = url.host

        // Exact string match on the host, so a subdomain or any other host falls back to the
        // unpinned client with a warning.
        val client = if (host == "panel-v2.provider.example") {
            pinnedClient
        } else {
            Log.w("SubscriptionFetcher", "URL domain '$host' does not match pinned domain, proceeding without pinning")
            fallbackClient
        }

        val parsed = URL(subscriptionUrl)
        // Example: path /sub/abc/ trims to /sub/abc and splits into ["", "sub", "abc"], which
        // gives token abc and basePath /sub; the query string is not part of the path.
        val pathSegments = parsed.path.trimEnd('/').split('/')
        val token = pathSegments.lastOrNull()
        // An empty path, or one made only of slashes, yields a single empty segment and fails
        // here.
        if (token.isNullOrEmpty()) {
            throw InvalidResponseException("No token in URL path")
        }

        val basePath = pathSegments.dropLast(1).joinToString("/")
        val configUrl = URL(parsed.protocol, parsed.host, parsed.port, "$basePath/config").toString()
        // The JSON builder escapes the token inside the body.
        val requestJson = buildJsonObject {
            put("token", token)
        }.toString()

        return fetchWithRetry(configUrl, requestJson, client)
    }

    private suspend fun fetchWithRetry(
        configUrl: String,
        requestJson: String,
        client: OkHttpClient,
    ): SubscriptionConfig {
        var lastException: Exception? = null

        for (attempt in 0 until 3) {
            if (attempt > 0) {
                // Attempt 1 waits 1 shl 1 = 2 seconds and attempt 2 waits 1 shl 2 = 4 seconds; the
                // first attempt does not wait.
                val delaySeconds = 1L shl attempt // 2s, then 4s
                Log.w("SubscriptionFetcher", "Retry attempt $attempt after ${delaySeconds}s")
                delay(delaySeconds * 1000L)
            }

            // Handler order matters: SSLPeerUnverifiedException is an IOException, so it must be
            // caught before the IOException handler, or a pin failure would be retried.
            try {
                // The request runs on the IO dispatcher, and a normal return ends the loop with
                // the decoded config.
                return withContext(Dispatchers.IO) { FetchSubscriptionConfig(requestJson, configUrl, e2.s_2(client), null).invokeSuspend(Unit) as SubscriptionConfig }
            } catch (e: SubscriptionInactiveException) {
                // Not retried
                throw e
            } catch (e: InvalidResponseException) {
                throw e
            } catch (e: TransportFailureException) {
                throw e
            } catch (e: SSLPeerUnverifiedException) {
                // Certificate pin validation failure — do not retry
                throw TransportFailureException(e.message ?: "Certificate pin validation failed")
            } catch (e: HttpStatusException) {
                // 5xx → retry; any other status → do not retry
                if (e.statusCode in 500..599) {
                    // Stores the 5xx so the loop can go on to the next attempt.
                    lastException = e
                    // Attempt 2 is the last of the three, so the error is rethrown instead of
                    // retried.
                    if (attempt == 2) {
                        throw e
                    }
                } else {
                    throw e
                }
            } catch (e: IOException) {
                // Transport failure → retry
                lastException = e
                // Same last-attempt rule as for 5xx: the third I/O failure propagates unchanged.
                if (attempt == 2) {
                    throw e
                }
            }
        }

        throw lastException ?: IOException("All 3 retries exhausted")
    }

    private suspend fun doFetch(
        configUrl: String,
        requestJson: String,
        client: OkHttpClient,
    ): SubscriptionConfig = withContext(Dispatchers.IO) {
        val request = Request.Builder()
            .url(configUrl)
            .post(requestJson.toRequestBody(jsonMediaType))
            .build()

        val response = client.newCall(request).execute()

        if (!response.isSuccessful) {
            response.close()
            throw HttpStatusException(response.code)
        }

        val body = response.body?.string() ?: throw InvalidResponseException("Empty response body")

        val config = try {
            json.decodeFromString<SubscriptionConfig>(body)
        } catch (e: Exception) {
            throw InvalidResponseException("Invalid config JSON")
        }

        config
    }
}
