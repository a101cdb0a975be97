/*
 * Serializable protocol entry whose three fields have no defaults, so decoding requires every key.
 */
package site.norlator.android.core.models

import kotlinx.serialization.Serializable

@Serializable
data class ProtocolConfig(
    val type: String,
    val priority: Int,
    val servers: List<ProtocolServer>
)
