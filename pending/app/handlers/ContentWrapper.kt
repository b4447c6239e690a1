/*
 * Wraps one of two screens' compose content in ComposeHostTheme, selected by the integer type.
 * Type 0 renders the contact detail dialogs from a Dialog2 and a ContactDetailActivity; any other
 * value renders contact edit content from a VisibilityState and a ContactEditActivity. Owner and
 * presenter are cast on every recomposition, so they must match the type or invocation throws a
 * ClassCastException. Each pass builds a fresh content object from the current owner and hands it
 * to ComposableLambdas.remember together with the composer.
 */
package app.handlers

import androidx.compose.runtime.Composer
import app.compose.ComposableLambdas
import app.contact.view.Dialog2
import app.contact.viewstate.VisibilityState
import app.contactedit.ContactEditContentLambda
import app.theme.ComposeHostTheme
import app.ui.ComposeContentHost
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity

class ContentWrapper(
    val owner: Any,
    val presenter: ComposeContentHost,
    val type: Int
): (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (type) {
            0 -> {
                // Both branches skip the whole group when the low two bits of changed equal 2 and
                // the composer reports skipping.
                if ((changed and 0x3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ComposeHostTheme.apply(
                        ComposableLambdas.remember(
                            -453694687,
                            ContactDetailDialogContent(
                                owner as Dialog2,
                                presenter as ContactDetailActivity
                            ),
                            composer
                        ),
                        composer,
                        0x6
                    )
                }
            }
            else -> {
                if ((changed and 0x3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                     val state = owner
                     ComposeHostTheme.apply(
                         ComposableLambdas.remember(
                             -159540924,
                             ContactEditContentLambda(
                                 state as VisibilityState,
                                 presenter as ContactEditActivity
                             ),
                             composer
                         ),
                         composer,
                         0x6
                     )
                }
            }
        }
    }
}
