package site.norlator.android.core.models

import kotlinx.serialization.Serializable

/** Whitelist mode of a subscription; unknown keys are ignored. */
@Serializable
data class WhitelistModeConfig(val enabled: Boolean = false)
