/*
 * Runs one of five click behaviours picked by kind, casting owner to the type that behaviour
 * needs, so kind and owner must match or the first cast throws ClassCastException. Kind 0 checks
 * the preview store and then the fetch store before showing or re-requesting an attachment image.
 * Kind 1 toggles the call audio route and dispatches the resulting speaker state. Kinds 2 and 3
 * and the fallback forward the click to a listener or a stored action.
 */
package app.dialog

import android.view.View
import app.zalvavex.epoxy.ViewPropertyItemModel
import voice.AudioRoute as AudioDeviceType
import com.welrerio.domain.entity.ContactId
import com.welrerio.feature.call.CallActivity
import com.welrerio.feature.contactdetail.attachmentimagepreview.ContactAttachmentImagePreviewActivity
import com.welrerio.feature.contactdetail.attachmentimagepreview.ImageFetchState
import com.welrerio.feature.contactdetail.attachmentimagepreview.ImagePreviewState
import com.twilio.audioswitch.AudioDevice
import io.SpeakerToggleAction
import app.call.flux.AudioState
import notification.epoxy.ViewedByOtherModel
import persondetail.contactlist.ui.ContactListAction

/** Click listener shared by several screens; [kind] selects which behaviour runs. */
class ActionClickListener(val kind: Int, val owner: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                with((owner as ContactAttachmentImagePreviewActivity).imagePreviewStateStore) {
                    // Acts only while no preview is shown. Taps on a shown preview are ignored.
                    if (this.state.value != ImagePreviewState.ImagePreviewLoaded) {
                        val value =
                            (owner as ContactAttachmentImagePreviewActivity).imageFetchStateStore.state.value
                        // Loading waits for the fetch, and Loaded shows the image already held.
                        // Cleared (a failed fetch) fetches this contact's attachment again, and
                        // null does nothing.
                        when (value) {
                            is ImageFetchState.ImageFetchLoading -> return

                            is ImageFetchState.ImageFetchLoaded -> {
                                (owner as ContactAttachmentImagePreviewActivity).loadImage(value.imageData)
                                return
                            }

                            is ImageFetchState.ImageFetchCleared -> {
                                with((owner as ContactAttachmentImagePreviewActivity).imageFetchActionCreator) {
                                    // Requests the attachment again using the activity's contact
                                    // id and the attachment's id.
                                    execute((owner as ContactAttachmentImagePreviewActivity).contactId, (owner as ContactAttachmentImagePreviewActivity).attachment.attachmentId)
                                    // The labeled return leaves onClick entirely, not just the
                                    // with block.
                                    return@onClick
                                }
                            }

                            null -> return
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
            }

            // Two-way toggle: off speakerphone it moves to speakerphone; on speakerphone it moves
            // to the first available of Bluetooth headset, wired headset and earpiece, in that
            // order.
            1 -> {
                with((owner as CallActivity).speakerToggleActionCreator) {
                    with(
                        audioRouteManager.also {
                            // If no speakerphone is available, find returns null and nothing is
                            // selected, but the state is still dispatched below.
                            if (it.currentRoute() != AudioDeviceType.Speakerphone) {
                                it.audioSwitch.availableAudioDevices.find {
                                    it is AudioDevice.Speakerphone
                                }?.let { device ->
                                    it.audioSwitch.selectDevice(device)
                                }
                            } else {
                                // Example: on speakerphone with only a wired headset and earpiece
                                // available, the Bluetooth search is null, the elvis falls through
                                // and the wired headset is chosen.
                                it.audioSwitch.availableAudioDevices.find {
                                    it is AudioDevice.BluetoothHeadset
                                }?.let { device ->
                                    it.audioSwitch.selectDevice(device)
                                } ?: run {
                                    it.audioSwitch.availableAudioDevices.find {
                                        it is AudioDevice.WiredHeadset
                                    }?.let { device ->
                                        it.audioSwitch.selectDevice(device)
                                    } ?: run {
                                        it.audioSwitch.availableAudioDevices.find {
                                            it is AudioDevice.Earpiece
                                        }?.let { device ->
                                            it.audioSwitch.selectDevice(device)
                                        }
                                    }
                                }
                            }
                        },
                    ) {
                        // The flag is read from currentRoute after the selection attempt, not from
                        // the device that was searched for.
                        dispatcher.dispatch(
                            SpeakerToggleAction(
                                AudioState(
                                    audioRouteManager.currentRoute() == AudioDeviceType.Speakerphone,
                                ),
                            ),
                        )
                        return
                    }
                }
            }

            // Wraps the item's raw contact id in ContactId before asking the listener to open
            // contact detail for a result.
            2 -> (owner as ViewPropertyItemModel).listener.trackOpenContactDetailForResult(ContactId((owner as ViewPropertyItemModel).viewProperty.contactId))
            // Kind 3 runs the stored action; any kind other than 0 to 3 goes to the else branch as
            // a notification-body click.
            3 -> (owner as ContactListAction).invoke()
            else -> (owner as ViewedByOtherModel).listener.onNotificationBody((owner as ViewedByOtherModel).notification)
        }
    }
}
