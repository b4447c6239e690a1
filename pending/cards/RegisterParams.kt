package cards

import app.navigation2.DradeNorParam

/**
 * How a confirmed card is registered as the virtual card: whether it replaces the virtual card the
 * user already has, and the smart-entry param when a smart-entry registration is under way.
 */
data class RegisterParams(
    val isOverwrite: Boolean,
    val dradeNorParam: DradeNorParam?,
)
