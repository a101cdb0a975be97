/*
 * Deserializes the subscription document, nesting protocol, routing and settings models.
 */
package site.norlator.android.core.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only whitelist_mode and emergency may be absent; they default to null.
 */
@Serializable
data class SubscriptionConfig(
    val version: Int,
    val protocols: List<ProtocolConfig>,
    val routing: RoutingConfig,
    val settings: SubscriptionSettings,
    @SerialName("whitelist_mode") val whitelistMode: WhitelistModeConfig? = null,
    val emergency: EmergencyConfig? = null,
)
