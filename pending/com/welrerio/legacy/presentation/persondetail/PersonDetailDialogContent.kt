/*
 * Turns the resignation event in the person detail state into at most one dialog and shows it. A
 * first when maps each ResignationEvent to a dialog model, building localized messages from the
 * activity's dialog property factory. A second when renders that model as a confirm dialog, a
 * single-button alert or nothing. Every callback of every rendered dialog calls the presenter's
 * execute. The positive buttons of the confirm dialogs also record an analytics event and launch
 * the set or clear resigned action on the activity.
 */
package com.welrerio.legacy.presentation.persondetail

import alertdialog.showSingleButtonDialog
import analytics.PersonDetailForwardConfirmationDialogTapped
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.welrerio.R
import confirmdialog.showConfirmDialog
import app.dialog2.ClearResigned
import app.dialog2.NoDialog
import app.dialog2.SetResigned
import app.dialog2.SingleButtonAlertDialogShown
import kotlinx.coroutines.launch
import app.persondetail.PersonDetailState
import app.persondetail.ResignationEvent

@Composable
internal fun PersonDetailDialogContent(
    activity: PersonDetailActivity,
    uiState: PersonDetailState,
) {
    // Resources and the text provider come from this factory, so message strings are resolved here
    // and not through stringResource.
    val dialogContainer = activity.personDetailDialogViewPropertyFactory

    // The inner when has no else, so it must cover every ResignationEvent; a new event type will
    // not compile until it gets a branch here.
    when (val dialog = when (val e = uiState.resignationEvent) {
        ResignationEvent.Gone ->
            NoDialog
        is ResignationEvent.SetResigned -> {
            val resources = dialogContainer.resources
            val textProvider = dialogContainer.textProvider

            // The person name is text resolved through the text provider; when it comes out blank,
            // the dialog uses the message variant that names only the company.
            val personName = e.personName.toString(textProvider)

            // With a blank name only e.companyName is a format argument; otherwise e.companyName
            // and personName are passed, in that order.
            val title = if (personName.isBlank()) {
                resources.getString(R.string.person_detail_set_resigned_confirm_dialog_message_person_name_unknown, e.companyName)
            } else {
                resources.getString(R.string.person_detail_set_resigned_confirm_dialog_message, e.companyName, personName)
            }
            val buttonText = resources.getString(R.string.person_detail_set_resigned_confirm_dialog_positive_button)
            // The ids travel with the dialog model so that the positive action gets them back as
            // its two arguments.
            SetResigned(
                message = title,
                positiveText = buttonText,
                companyId = e.companyId,
                personId = e.personId,
            )
        }
        is ResignationEvent.ClearResigned -> {
            val resources = dialogContainer.resources
            val textProvider = dialogContainer.textProvider

            val personName = e.personName.toString(textProvider)

            val title = if (personName.isBlank()) {
                resources.getString(R.string.person_detail_clear_resigned_confirm_dialog_message_person_name_unknown, e.companyName)
            } else {
                resources.getString(R.string.person_detail_clear_resigned_confirm_dialog_message, e.companyName, personName)
            }
            val buttonText = resources.getString(R.string.person_detail_clear_resigned_confirm_dialog_positive_button)
            ClearResigned(
                message = title,
                positiveText = buttonText,
                companyId = e.companyId,
                personId = e.personId,
            )
        }
        ResignationEvent.ResignationSettingRejectDialogShown -> {
            SingleButtonAlertDialogShown(message = dialogContainer.resources.getString(R.string.person_detail_resignation_reject_dialog_message))
        }
        ResignationEvent.HasNoResignationSettingPermissionErrorDialogShown -> {
            SingleButtonAlertDialogShown(message = dialogContainer.resources.getString(R.string.error_api_not_found_error_text))
        }
        ResignationEvent.NetworkErrorDialogShown -> {
            SingleButtonAlertDialogShown(message = dialogContainer.resources.getString(R.string.common_error_message_network_and_api))
        }
        ResignationEvent.UnknownErrorDialogShown -> {
            SingleButtonAlertDialogShown(message = dialogContainer.resources.getString(R.string.common_error_dialog_message_unknown))
        }
    }) {
        // Gone yields NoDialog, which draws nothing.
        NoDialog -> Unit
        is SetResigned -> showConfirmDialog(
            confirmDialog = dialog,
            actionCallback = {
                activity.getPresenter().execute()
            },
            positiveAction = { companyId, personId ->
                activity.getPresenter().execute()

                activity.getTracker().track(PersonDetailForwardConfirmationDialogTapped(true))
                activity.launch {
                    // The lambda receives companyId then personId and passes them on as personId,
                    // companyId; the suspend call runs in a coroutine launched on the activity,
                    // after the presenter and tracker calls.
                    activity.setResignedActionCreator.setResigned(personId, companyId)
                }
            },
            cancelAction = {
                activity.getPresenter().execute()
            }
        )
        is ClearResigned -> showConfirmDialog(
            confirmDialog = dialog,
            actionCallback = {
                activity.getPresenter().execute()
            },
            positiveAction = { companyId, personId ->
                activity.getPresenter().execute()

                activity.getTracker().track(PersonDetailForwardConfirmationDialogTapped(false))
                activity.launch {
                    // The tracked flag is false here and true on the set path, which is how the
                    // two confirmations differ in analytics.
                    activity.clearResignedActionCreator.loadSearchResult(personId, companyId)
                }
            },
            cancelAction = {
                activity.getPresenter().execute()
            }
        )
        is SingleButtonAlertDialogShown -> showSingleButtonDialog(
            dismissAction = activity.getPresenter()::execute,
            message = dialog.message,
            positiveButtonText = stringResource(R.string.common_ok_text),
            positiveAction = activity.getPresenter()::execute,
        )
    }
}
