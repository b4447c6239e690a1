/*
 * Either a title to show, or a marker that no title exists.
 */
package app.chat.history

sealed class TitleState {
    data class Shown(
        val title: String,
    ) : TitleState()

    data object NoTitle : TitleState()
}
