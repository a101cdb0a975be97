/*
 * Supplies shared test inputs: a proxy-core binary and a trust store for the local HTTPS
 * certificate, each made once per JVM in a fresh temporary directory, plus localhost:443 servers
 * and subscription config JSON whose protocols all point at localhost:443 with uuid u-1.
 */
package testing

import device.SubscriptionServer
import java.io.File
import java.nio.file.Files
import kotlinx.serialization.json.JsonPrimitive
import site.norlator.android.core.models.ProtocolServer

/** Shared test fixtures: the proxy-core stand-in, trusted local HTTPS, and configs. */
object Fixtures {
    val binary: File by lazy { File(tempDir(), "libxray.so").also { proxycore.install(it) } }

    /**
     * Lazy, so the store is written and the JVM's trust-store properties are set only once;
     * trust() just forces it.
     */
    private val trusted by lazy { SubscriptionServer.trust(File(tempDir(), "trust.p12")) }

    fun trust() = trusted

    fun tempDir(): File = Files.createTempDirectory("vpn").toFile()

    fun server(transport: String, uuid: String? = "u-1", padding: String? = null) =
        ProtocolServer("localhost", 443, uuid, transport = transport, padding = padding?.let { JsonPrimitive(it) })

    /** A subscription config with one protocol per (type, priority, transport). */
    fun config(version: Int = 3, vararg protocols: Triple<String, Int, String> = arrayOf(Triple("vless-ws", 1, "ws"))) =
        """{"version":$version,"protocols":[${protocols.joinToString(",") { (type, priority, transport) ->
            """{"type":"$type","priority":$priority,"servers":[{"host":"localhost","port":443,"uuid":"u-1","transport":"$transport"}]}"""
        }}],"routing":{"ru_exit":[],"warp":[],"block":[]},"settings":{"device_limit":3,"expire_at":"2030-01-01"}}"""
}
