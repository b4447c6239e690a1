package companydetail.executives

import android.content.Intent
import com.welrerio.feature.sharebymessage.ShareByMessageActivity
import com.welrerio.feature.sharebymessage.beldatra.BeldaTraActivity
import app.companydetail.ui.ContentState
import app.dispatch3.IntentExtras
import app.state6.JoinState
import app.localview.ViewPropertyBottomSheet
import app.message.model.MessageSelectionTarget
import domain.state.ContactPersonState

/**
 * Any kind other than 0, 1 or 2 takes the share-by-message path. Receiver and payload must have
 * the types that branch casts to, or invoke throws ClassCastException.
 */
class ExecutiveClickAction(
    val receiver: Any,
    val kind: Int,
    val payload: Any,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> (receiver as Function1<Any?, Any?>).invoke((payload as ContactPersonState.ContactPerson).personId)
            1 -> (receiver as Function1<Any?, Any?>).invoke(payload as ViewPropertyBottomSheet.LocalViewProperty.RelationTypeItem)
            2 -> (receiver as Function1<Any?, Any?>).invoke((payload as ContentState.ContentShown.FinanceAndPerformance).onClickResource)
            else -> {
                val activity = receiver as ShareByMessageActivity
                // Only a person business-card target opens BeldaTraActivity. Both text-only
                // targets make the click do nothing.
                when (val target = activity.lazyMessageView.value) {
                    is MessageSelectionTarget.PersonTelvaViaText -> {
                        val joinedUsers = (payload as JoinState).joinedUsers
                        val customMessage = activity.message
                        val intent = Intent(activity, BeldaTraActivity::class.java).apply {
                            putExtra("key.inputting.message", customMessage)
                            IntentExtras.putList(this, "key.user.list", joinedUsers)
                            putExtra("key.contact", target)
                        }
                        // The result comes back to this activity's onActivityResult with request
                        // code 100.
                        activity.startActivityForResult(intent, 100)
                    }
                    is MessageSelectionTarget.DefaultTextOnly,
                    is MessageSelectionTarget.TextWithMessageTelvaVia -> {}
                }
            }
        }
    }
}
