/*
 * Exercises SubscriptionFetcher.fetchConfig against a MockWebServer serving HTTPS with the fixture
 * certificate, which Fixtures.trust makes acceptable. The token taken from a /sub/<token>/ URL
 * becomes a JSON POST to /sub/config. Transport failures and 5xx answers are retried; other
 * outcomes map to typed exceptions. The server's requestCount is the measure of how many attempts
 * were made.
 */
package app.connection

import device.SubscriptionServer
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Fixtures

@RunWith(RobolectricTestRunner::class)
class SubscriptionFetcherTest {
    private val server = MockWebServer().also { Fixtures.trust(); SubscriptionServer.useHttps(it); it.start() }
    /**
     * The token abc123 comes from this path, despite the trailing slash, and is posted as JSON.
     */
    private val url = "https://localhost:${server.port}/sub/abc123/"

    @After
    fun stop() = server.shutdown()

    private fun fetch(url: String = this.url) = runBlocking { SubscriptionFetcher.fetchConfig(url) }

    private fun ok(version: Int = 3) = MockResponse().setBody(Fixtures.config(version))

    @Test
    fun postsTokenToConfigAndDecodes() {
        server.enqueue(ok())
        assertEquals("vless-ws", fetch().protocols.single().type)
        val request = server.takeRequest()
        assertEquals("POST /sub/config", "${request.method} ${request.path}")
        assertEquals("""{"token":"abc123"}""", request.body.readUtf8())
        assertTrue(request.getHeader("Content-Type")!!.startsWith("application/json"))
        assertTrue(request.getHeader("User-Agent")!!.startsWith("Mozilla/5.0 (Linux; Android 14"))
    }

    @Test
    fun retriesIoErrorsAndServerErrors() {
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        server.enqueue(MockResponse().setResponseCode(503))
        server.enqueue(ok())
        // The disconnect and the 503 are both retried, and the third request succeeds.
        fetch()
        assertEquals(3, server.requestCount)
        // Three 500s in a row use up every attempt, and the last status surfaces in the exception.
        repeat(3) { server.enqueue(MockResponse().setResponseCode(500)) }
        assertEquals(500, assertThrows(HttpStatusException::class.java) { fetch() }.statusCode)
    }

    @Test
    fun rejectionsAreNotRetried() {
        // A 403 means an inactive subscription; a 404 stays a plain status error; version 2 and an
        // empty object are both invalid.
        val cases = listOf(
            MockResponse().setResponseCode(403) to SubscriptionInactiveException::class.java,
            MockResponse().setResponseCode(404) to HttpStatusException::class.java,
            ok(version = 2) to InvalidResponseException::class.java,
            MockResponse().setBody("{}") to InvalidResponseException::class.java,
        )
        for ((response, error) in cases) {
            server.enqueue(response)
            assertThrows(error) { fetch() }
        }
        // One request per case shows that none of these was retried.
        assertEquals(cases.size, server.requestCount)
    }

    @Test
    fun onlyVerifiedHttpsIsUsed() {
        assertThrows(IllegalArgumentException::class.java) { fetch("http://localhost:${server.port}/sub/abc") }
        assertThrows(InvalidResponseException::class.java) { fetch("https://localhost:${server.port}/") }
        // The certificate names localhost only: an unverified peer fails at once, like a pin failure.
        assertThrows(TransportFailureException::class.java) { fetch(url.replace("localhost", "127.0.0.1")) }
        assertEquals(0, server.requestCount)
    }
}
