package app.ui2

import android.net.Uri
import androidx.lifecycle.Observer
import app.analytics.event.PropertiedActionEvent
import app.base.BaseActivity
import app.launcher.ActivityLauncher
import registrationstate.EntryResult
import app.ui.common.MessageDialogFragment
import com.welrerio.R
import com.welrerio.domain.entity.ContactId
import com.welrerio.feature.persondetail.contactlist.PersonContactListActivity
import com.welrerio.feature.virtualcard.VirtualCardMainActivity
import com.welrerio.legacy.presentation.dailyfollowingcontact.ContactListFetchState
import com.welrerio.legacy.presentation.dailyfollowingcontact.ZalvaVexContactListActivity
import persondetail.contactlist.ui.ContactListAdapter
import personcontact.list.PersonContactListItemViewProperty

/**
 * Observer shared by several activities; [i] selects which activity's handling runs for [owner].
 */
class ActionObserver(
    private val owner: BaseActivity,
    private val i: Int,
) : Observer<Any?> {
    override fun onChanged(newValue: Any?) {
        when (i) {
            // The owner must be a VirtualCardMainActivity and newValue an EntryResult.
            0 -> with(owner as VirtualCardMainActivity) {
                val result = newValue as EntryResult
                // Every result except Cancelled first calls dismissIfStarted. Cancelled instead
                // calls showIfStarted below.
                if (result !is EntryResult.Cancelled) {
                    navControllerLazy.value.dismissIfStarted()
                }
                when (result) {
                    EntryResult.Idle -> Unit
                    // Each error result shows its dialog under a distinct tag.
                    EntryResult.Empty -> MessageDialogFragment.Factory.createOk().apply {
                        setMessageId(R.string.smart_entry_common_invalid_url_error_dialog_message)
                    }.show(
                        supportFragmentManager,
                        "invalidUrlError"
                    )
                    EntryResult.Unknown -> MessageDialogFragment.Factory.createOk().apply {
                        setMessageId(R.string.smart_entry_common_virtual_card_name_or_email_error_dialog_message)
                    }.show(
                        supportFragmentManager,
                        "virtualCardNameOrEmailError"
                    )
                    // Network unavailability is the only case that offers retry, on the negative
                    // button.
                    EntryResult.Unavailable -> MessageDialogFragment.Factory.createOkCancel().apply {
                        setMessageId(R.string.smart_entry_common_network_error_dialog_message)
                        setNegativeButtonId(R.string.common_retry_text)
                    }.show(
                        supportFragmentManager,
                        "DIALOG_TAG_SMART_ENTRY_NETWORK_ERROR"
                    )
                    // A timeout is reported with the generic unknown-error message.
                    EntryResult.Timeout -> MessageDialogFragment.Factory.createOk().apply {
                        setMessageId(R.string.smart_entry_common_unknown_error_dialog_message)
                    }.show(
                        supportFragmentManager,
                        "unknownError"
                    )
                    EntryResult.Cancelled -> navControllerLazy.value.showIfStarted()
                    is EntryResult.Success -> {
                        // The event is tracked before the URL is launched. The URL is turned into
                        // a string and parsed into a Uri.
                        tracker.track(PropertiedActionEvent(isResumed = true, result.serviceId))
                        ActivityLauncher(
                            activity = this,
                            uri = Uri.parse(result.url.toString())
                        ).run { launch() }
                    }
                }
            }
            1 -> {
                val contactId = newValue as ContactId
                val adapter = (owner as PersonContactListActivity).adapter
                // Rows that are not contact items never match. indexOfFirst gives -1 when no
                // contact has this id.
                val matchedIndex = adapter.items.indexOfFirst { item ->
                    (item as? ContactListAdapter.ContactItem)?.item?.personContact?.id == contactId.value
                }
                if (matchedIndex != -1) {
                    (adapter.items.getOrNull(matchedIndex) as? ContactListAdapter.ContactItem)
                        ?.let { contactItem ->
                            val contact = contactItem.item.personContact
                            // The thread count goes up by one, e.g. 2 becomes 3. The badge is then
                            // shown because the count is above 0.
                            val updated = contact.copy(messageThreadCount = contact.messageThreadCount + 1)
                            // The item is rebuilt so the badge and count text are recomputed from
                            // the new count.
                            contactItem.viewProperty = PersonContactListItemViewProperty(
                                personContact = updated,
                                isMessageThreadCountVisible = updated.messageThreadCount > 0,
                                messageThreadCountText = adapter.threadCountStringResolver
                                    .resolveThreadCountText(updated.messageThreadCount)
                            )
                            // Only this row is redrawn.
                            adapter.notifyItemChanged(matchedIndex)
                        }
                }
            }
            else -> (owner as ZalvaVexContactListActivity).binding.fetchState =
                newValue as ContactListFetchState
        }
    }
}
