/*
 * Forwards LiveData changes to one of five screen reactions, chosen by the type code given at
 * construction. The target is cast to that screen's class, and the data to the state type that
 * screen observes. Codes 0 to 3 go to the image preview, contact share,
 * ManualInputZalnoTorActivity and personnel news screens. Any other code goes to BeldaTraActivity.
 * A type code paired with the wrong target, or data of the wrong state type, fails with a
 * ClassCastException on the first change.
 */
package app.dialog

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.Observer
import app.analytics.event.CompanyTapEvent2
import app.message.common.ContactShareMenuState
import app.message.common.MenuStateAction
import app.message.common.MessageState
import app.setting.ManualInputMode
import app.toolbar.setMenuItemsEnabled
import com.welrerio.R
import com.welrerio.domain.entity.Reply
import com.welrerio.feature.contactdetail.attachmentimagepreview.ContactAttachmentImagePreviewActivity
import com.welrerio.feature.contactdetail.attachmentimagepreview.ImageFetchState
import com.welrerio.feature.contactdetail.attachmentimagepreview.ImagePreviewState
import com.welrerio.feature.main.MainActivity
import com.welrerio.feature.sharebymessage.beldatra.BeldaTraActivity
import com.welrerio.legacy.presentation.message.ContactShareActivity
import com.welrerio.legacy.presentation.setting.ManualInputActivity
import com.welrerio.legacy.presentation.setting.ManualInputZalnoTorActivity
import quatavan.models.CompanyLatestPersonnelNewsFragment
import companynews.LoadingState
import zalnotor.ZalnoTorEvent
import app.ui.common.ProgressDialogController
import android.app.Activity

/**
 * The same class is reused with different type codes, so whoever builds an instance must pair the
 * type with the matching screen as target.
 */
class ScreenEventObserver(
    val type: Int,
    val target: Any
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when(type) {
            // Image preview binds the state and enables toolbar menu items only once the state is
            // ImagePreviewLoaded, using the dark gray tint for disabled items. It then runs any
            // download held in pendingUri.
            0 -> {
                val state = data as ImagePreviewState
                val pointer = target as ContactAttachmentImagePreviewActivity
                pointer.binding.setItem(state)
                val toolbar = pointer.binding.toolbar
                toolbar.setMenuItemsEnabled(
                    state == ImagePreviewState.ImagePreviewLoaded,
                    disabledTintRes = R.color.gray_state_disabled_on_dark
                )
                if (state == ImagePreviewState.ImagePreviewLoaded) {
                    // Image data is read from the fetch store's current value; any fetch state
                    // other than ImageFetchLoaded gives null here.
                    val payload = (pointer.imageFetchStateStore.liveData.value as? ImageFetchState.ImageFetchLoaded)?.imageData
                    val stateData = pointer.pendingUri
                    if (payload != null && stateData != null) {
                        // Clearing pendingUri afterwards makes the download run once. If either
                        // the image data or the pending URI is missing, nothing is cleared and the
                        // download waits for a later Loaded emission.
                        pointer.downloadImage(payload, stateData)
                        pointer.pendingUri = null
                    }
                }
            }
            1 -> {
                val state = data as MessageState
                val tag = ContactShareActivity.defaultResult
                val obs = target as ContactShareActivity
                // Contact share: Loading shows the progress dialog and dispatches a disabled menu
                // state through the menu action creator's dispatcher.
                if (state is MessageState.Loading) {
                    obs.progressDialogLazy.value.showIfStarted()
                    obs.contactShareMenuActionCreator.dispatcher.dispatch(MenuStateAction(ContactShareMenuState(false)))
                } else if (state is MessageState.Success) {
                    obs.progressDialogLazy.value.dismissIfStarted()
                    // setResult comes before finish so RESULT_OK reaches the caller. finish does
                    // not return from this method, so the reply thread for state.messageThreadId
                    // is still started afterwards.
                    obs.setResult(Activity.RESULT_OK)
                    obs.finish()
                    val intent = obs.navigator.createIntent(Reply(state.messageThreadId), "", emptyList())
                    obs.startActivity(intent)
                } else if (state is MessageState.Cleared) {
                    // Cleared and Error both hide the dialog and re-enable the menu; they differ
                    // only in the toast text, unknown error versus network error.
                    obs.progressDialogLazy.value.dismissIfStarted()
                    obs.contactShareMenuActionCreator.enableMenu()
                    Toast.makeText(obs, R.string.error_api_unknown_error_text, Toast.LENGTH_SHORT).show()
                } else if (state is MessageState.Error) {
                    obs.progressDialogLazy.value.dismissIfStarted()
                    obs.contactShareMenuActionCreator.enableMenu()
                    Toast.makeText(obs, R.string.error_api_network_error_text, Toast.LENGTH_SHORT).show()
                } else {
                    // Any other state only re-enables the menu and leaves the progress dialog as
                    // it is.
                    obs.contactShareMenuActionCreator.enableMenu()
                }
            }
            2 -> {
                val state = data as ZalnoTorEvent
                val obs = ManualInputZalnoTorActivity.defaultResult
                val obs2 = target as ManualInputZalnoTorActivity
                // Success tracks the tap event and builds a two-activity stack: MainActivity at
                // the bottom, with ManualInputActivity on top in barcode-reader mode for
                // state.telvaVia.
                if (state is ZalnoTorEvent.Success) {
                    obs2.tracker.track(CompanyTapEvent2.OpenManualInputWithVcardInfo)
                    val array = ArrayList<Intent>()
                    val intent2 = Intent(obs2, MainActivity::class.java)
                    array.add(intent2)
                    val autoAddCardIntent = ManualInputActivity.Launcher.createIntent(obs2, state.telvaVia, ManualInputMode.BARCODE_READER)
                    array.add(autoAddCardIntent)
                    if (array.isEmpty()) {
                        throw IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities")
                    } else {
                        val array2: Array<Intent> = array.toTypedArray()
                        // Only the first intent gets task flags, applied to a copy of it. NEW_TASK
                        // with CLEAR_TASK replaces the current task and makes MainActivity its
                        // root, so leaving manual input returns there.
                        array2[0] = Intent(array2[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
                        obs2.startActivities(array2, null)
                        obs2.finish()
                    }
                } else {
                    // Failure shows its error message in a long toast and closes the screen; any
                    // other event type throws NoWhenBranchMatchedException.
                    if (state !is ZalnoTorEvent.Failure) {
                        throw NoWhenBranchMatchedException()
                    }
                    Toast.makeText(obs2, state.error.message, Toast.LENGTH_LONG).show()
                    obs2.finish()
                }
            }
            3 -> {
                // The personnel news store's state (the one its paging creator sets).
                val state = data as newsloading.LoadingState<*>
                // The paging callback of a Success state is invoked on each such emission, before
                // the state is bound to the fragment; other states are bound without it.
                if (state is newsloading.LoadingState.Success<*>) {
                    state.pagingState.invoke()
                }
                val obs = target as CompanyLatestPersonnelNewsFragment
                obs.binding.item = state
            }
            else -> {
                // Fallback for every other type code: the same message-state handling as code 1,
                // but for BeldaTraActivity. Its progress dialog comes from menuLazy cast to
                // ProgressDialogController, and its reply intent comes from messageThreadIntents.
                val state = data as MessageState
                val obs = BeldaTraActivity.DEFAULT_VALUE
                val obs2 = target as BeldaTraActivity
                if (state is MessageState.Loading) {
                    (obs2.menuLazy.value as ProgressDialogController).showIfStarted()
                    obs2.contactShareMenuActionCreator.dispatcher.dispatch(MenuStateAction(ContactShareMenuState(false)))
                } else if (state is MessageState.Success) {
                    (obs2.menuLazy.value as ProgressDialogController).dismissIfStarted()
                    obs2.setResult(Activity.RESULT_OK)
                    obs2.finish()
                    val intent = obs2.messageThreadIntents.createIntent(Reply(state.messageThreadId), "", emptyList())
                    obs2.startActivity(intent)
                } else if (state is MessageState.Cleared) {
                    (obs2.menuLazy.value as ProgressDialogController).dismissIfStarted()
                    obs2.contactShareMenuActionCreator.enableMenu()
                    Toast.makeText(obs2, R.string.error_api_unknown_error_text, Toast.LENGTH_SHORT).show()
                } else if (state is MessageState.Error) {
                    (obs2.menuLazy.value as ProgressDialogController).dismissIfStarted()
                    obs2.contactShareMenuActionCreator.enableMenu()
                    Toast.makeText(obs2, R.string.error_api_network_error_text, Toast.LENGTH_SHORT).show()
                } else {
                    obs2.contactShareMenuActionCreator.enableMenu()
                }
            }
        }
    }
}
