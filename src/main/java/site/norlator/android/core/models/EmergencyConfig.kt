/*
 * Two serializable flags read from snake_case JSON keys; each defaults to false when its key is
 * missing.
 */
package site.norlator.android.core.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmergencyConfig(
    @SerialName("cdn_mode") val cdnMode: Boolean = false,
    @SerialName("whitelist_mode") val whitelistMode: Boolean = false
)
