/*
 * Acts as a function object whose kind picks one small action: configuring JSON parsing, setting a
 * tutorial page message, or taking a CoroutineDispatcher out of a context element. Kinds 0 and 2
 * do nothing but return Unit.
 */
package app.compose3

import com.welrerio.R
import kotlinx.serialization.json.JsonBuilder
import app.onboarding.TutorialDialogFragment
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

class ConfigLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The last branch returns null when the element is not a CoroutineDispatcher.
        when (kind) {
            0 -> {
                // A non-String argument throws ClassCastException even though the value is unused.
                p1 as String
                return Unit
            }

            1 -> {
                (p1 as JsonBuilder).apply {
                    // Together these let the decoder accept unknown fields and loose JSON syntax.
                    ignoreUnknownKeys = true
                    isLenient = true
                }
                return Unit
            }

            2 -> {
                return Unit
            }

            3 -> {
                p1 as TutorialDialogFragment.TutorialBuilder.PageBuilderScope
                p1.setMessage(R.string.welcome_tutorial_first_description_lean_free_text)
                return Unit
            }

            else -> return (p1 as CoroutineContext.Element) as? CoroutineDispatcher
        }
    }
}
