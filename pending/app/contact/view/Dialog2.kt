package app.contact.view

/**
 * Either no dialog or exactly one, described by its DialogType.
 */
sealed class Dialog2 {
    data class Shown(val type: DialogType) : Dialog2()

    data object Hidden : Dialog2()
}
