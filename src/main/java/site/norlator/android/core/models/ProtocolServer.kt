package site.norlator.android.core.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * One server of a protocol. transport is "ws" or "xhttp"; sni, path, mode and alpn fall back to
 * defaults when absent; padding is kept as raw JSON and only a string is used.
 */
@Serializable
data class ProtocolServer(
    val host: String,
    val port: Int,
    val uuid: String? = null,
    val sni: String? = null,
    val path: String? = null,
    val transport: String? = null,
    val mode: String? = null,
    val alpn: List<String>? = null,
    val padding: JsonElement? = null,
)
