/*
 * Maps the required device_limit and expire_at keys; the expiry stays an unparsed string.
 */
package site.norlator.android.core.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionSettings(
    @SerialName("device_limit") val deviceLimit: Int,
    @SerialName("expire_at") val expireAt: String,
)
