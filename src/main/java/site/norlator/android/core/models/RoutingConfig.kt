/*
 * Deserializes three required string lists from JSON; the ru_exit key fills ruExit.
 */
package site.norlator.android.core.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RoutingConfig(
    @SerialName("ru_exit") val ruExit: List<String>,
    val warp: List<String>,
    val block: List<String>,
)
