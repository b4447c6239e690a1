/*
 * Renders title and description through DetailState.render with an empty format-argument array,
 * unless the composer.w() path is taken.
 */
package app.compose

import androidx.compose.runtime.Composer as j_2

class LabeledContent(
    val title: String?,
    val description: String?
) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) == 2 && composer.t()) {
            composer.w()
        } else {
            DetailState.render(title, description, composer, arrayOfNulls<Any?>(0))
        }
    }
}
