/*
 * Renders the contact detail screen's confirmation and error dialogs as a composable lambda over a
 * Dialog2 value captured at construction. On each invocation it does one of three things: it skips
 * the group, it emits nothing for DialogHidden, or it picks one DialogComponents call by the shown
 * DialogType. It resolves the texts through ComposeUtils.getStringRes with the current composer.
 * Because the state is a constructor field, showing a different dialog needs a new instance, and
 * ContentWrapper builds one each time its type 0 branch runs.
 */
package app.handlers

import actions.ActionThunk
import actions.ExtendedActionFunction
import actions.MultiActionFunction
import actions.SecondaryActionFunction
import actions.SwitchingSupplier
import actions.TertiaryActionFunction
import androidx.compose.runtime.Composer
import app.callbacks2.PrimaryActionThunk
import app.callbacks2.SecondaryActionThunk
import app.callbacks2.SwitchSupplier
import app.contact.view.Dialog2
import app.contact.view.DialogType
import app.ui.ActivityCallbackLambda
import app.ui.DiscardFormLambda
import app.ui.ViewActivityActionLambda
import app.ui.ViewActivityLambda
import app.ui.dialog.DialogComponents
import app.util2.ComposeUtils
import com.welrerio.R
import com.welrerio.feature.contactdetail.ContactDetailActivity

/**
 * コンタクト詳細画面のダイアログのコンテント
 */
class ContactDetailDialogContent(
    val state: Dialog2,
    val activity: ContactDetailActivity
) : (Composer, Int) -> Unit {
    /**
     * The activity is never called here directly; it is only passed into the objects handed to the
     * dialog functions.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer reports it may skip, the
        // earlier output is kept and no dialog call is repeated.
        if ((changed and 0x3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The type is bound in the when subject so that the ApiErrorType branch can read its
            // errorType without a further cast.
            when (state) {
                is Dialog2.DialogShown -> when (val type = state.type) {
                    // Deleting a single message: the second argument and the trailing boolean true
                    // match the thread-deletion case.
                    DialogType.DeleteMessageType -> {
                        // The three strings are looked up on every composition, in the order
                        // message, delete text, cancel text. The objects built from an integer and
                        // the activity are new instances on each pass.
                        DialogComponents.showTwoButtonDialog(
                            null,
                            SupplierDispatcher(0, activity),
                            ComposeUtils.getStringRes(
                                R.string.contact_detail_message_delete_confirmation_alert_message,
                                composer
                            ),
                            ComposeUtils.getStringRes(
                                R.string.contact_detail_message_delete_confirmation_alert_delete,
                                composer
                            ),
                            ComposeUtils.getStringRes(
                                R.string.contact_detail_message_delete_confirmation_alert_cancel,
                                composer
                            ),
                            ContactDetailSupplier(0, activity),
                            FfSubcomponent(0, activity),
                            null,
                            true,
                            composer,
                            100663296,
                            129,
                        )
                    }

                    // Deleting a whole thread differs from single-message deletion only in its
                    // message resource and its three activity-bound objects; the delete and cancel
                    // labels are the same resources.
                    DialogType.DeleteMessageThreadType -> {
                        DialogComponents.showTwoButtonDialog(
                            null,
                            SwitchSupplier(1, activity),
                            ComposeUtils.getStringRes(
                                R.string.contact_detail_message_thread_delete_confirmation_alert_message,
                                composer
                            ),
                            ComposeUtils.getStringRes(
                                R.string.contact_detail_message_delete_confirmation_alert_delete,
                                composer
                            ),
                            ComposeUtils.getStringRes(
                                R.string.contact_detail_message_delete_confirmation_alert_cancel,
                                composer
                            ),
                            MultiActionFunction(2, activity),
                            SecondaryActionFunction(2, activity),
                            null,
                            true,
                            composer,
                            100663296,
                            129,
                        )
                    }

                    // Uses the same edit-confirmation message as SwitchToAnotherMessageEditType,
                    // with the generic OK and Cancel labels.
                    DialogType.CancelEditMessageType -> {
                        // Here both leading arguments are null and the boolean is false, unlike
                        // the delete dialogs, which pass an object second and true.
                        DialogComponents.showTwoButtonDialog(
                            null,
                            null,
                            ComposeUtils.getStringRes(
                                R.string.contact_detail_message_edit_confirmation_alert_message,
                                composer
                            ),
                            ComposeUtils.getStringRes(
                                R.string.common_ok_text,
                                composer
                            ),
                            ComposeUtils.getStringRes(
                                R.string.common_cancel_text,
                                composer
                            ),
                            TertiaryActionFunction(1, activity),
                            ExtendedActionFunction(3, activity),
                            null,
                            false,
                            composer,
                            0,
                            0x183,
                        )
                    }

                    // The text shown is identical to CancelEditMessageType, so only the two
                    // objects passed after the labels tell these cases apart.
                    DialogType.SwitchToAnotherMessageEditType -> {
                        DialogComponents.showTwoButtonDialog(
                            null,
                            null,
                            ComposeUtils.getStringRes(
                                R.string.contact_detail_message_edit_confirmation_alert_message,
                                composer
                            ),
                            ComposeUtils.getStringRes(
                                R.string.common_ok_text,
                                composer
                            ),
                            ComposeUtils.getStringRes(
                                R.string.common_cancel_text,
                                composer
                            ),
                            SwitchingSupplier(2, activity),
                            ActionThunk(1, activity),
                            null,
                            false,
                            composer,
                            0,
                            0x183,
                        )
                    }

                    // Discarding the input form has its own message with OK and Cancel. Like the
                    // delete dialogs it passes a non-null second argument, but its boolean is
                    // false and its last integer differs from the edit dialogs.
                    DialogType.DiscardInputFormType -> {
                        DialogComponents.showTwoButtonDialog(
                            null,
                            DiscardFormLambda(1, activity),
                            ComposeUtils.getStringRes(
                                R.string.contact_detail_discard_alert_text,
                                composer
                            ),
                            ComposeUtils.getStringRes(
                                R.string.common_ok_text,
                                composer
                            ),
                            ComposeUtils.getStringRes(
                                R.string.common_cancel_text,
                                composer
                            ),
                            ViewActivityActionLambda(1, activity),
                            ViewActivityLambda(3, activity),
                            null,
                            false,
                            composer,
                            0,
                            0x181,
                        )
                    }

                    // A one-button dialog; the arguments before the composer are an activity-bound
                    // object, the message, the OK label, a second object, and null.
                    DialogType.OverMentionedCountErrorType -> {
                        DialogComponents.showSingleButtonDialog(
                            ActivityCallbackLambda(1, activity),
                            ComposeUtils.getStringRes(
                                R.string.contact_detail_over_mentioned_count_error_text,
                                composer
                            ),
                            ComposeUtils.getStringRes(
                                R.string.common_ok_text,
                                composer
                            ),
                            PrimaryActionThunk(1, activity),
                            null,
                            composer,
                            0,
                            0x10,
                        )
                    }

                    // Has the same single-button argument layout as the mention-count error, with
                    // its own message and its own pair of activity-bound objects.
                    DialogType.UnsupportedInlineMentionMessageType -> {
                        DialogComponents.showSingleButtonDialog(
                            SecondaryActionThunk(1, activity),
                            ComposeUtils.getStringRes(
                                R.string.contact_detail_not_allowed_editing_inline_mention_error_text,
                                composer
                            ),
                            ComposeUtils.getStringRes(R.string.common_ok_text, composer),
                            MultiActionInvoker(0, activity),
                            null,
                            composer,
                            0,
                            0x10,
                        )
                    }

                    is DialogType.ApiErrorType -> {
                        // ApiErrorType is the only case that carries data. Its errorType is
                        // forwarded together with two false flags. UiValueAction takes the
                        // activity before its integer, unlike the other constructors here.
                        DialogComponents.showErrorDialog(
                            ViewActionThunk(0, activity),
                            false,
                            false,
                            type.errorType,
                            UiValueAction(activity, 1),
                            composer,
                            0,
                            0x6,
                        )
                    }
                }

                // Nothing is emitted while no dialog is requested.
                Dialog2.DialogHidden -> Unit
            }
        }
    }
}
