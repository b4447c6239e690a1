/*
 * Observes a draft-save WorkInfo stream for ContactEditActivity. It shows the loading dialog while
 * the work runs, and on any terminal state it detaches the activity's observers from that LiveData
 * and dismisses the dialog. On success it reads the save type from the output data and tracks a
 * UiActionEvent carrying the attendee count of the view state captured at construction. For a
 * newly created draft, it also hands the returned draft id to the activity's draft-saved action
 * creator.
 */
package app.contactedit

import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import app.analytics.event.DraftSaveType
import app.analytics.event.DraftTrigger
import app.analytics.event.UiActionEvent
import app.contact.ContactDraftId
import app.contact.ContactEditRequest
import app.contact.viewstate.ContactEditViewState
import com.welrerio.feature.contactdetail.contactedit.ContactDraftSaveWorker
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity

class SaveWorkStateObserver(
    val activity: ContactEditActivity,
    val workInfoLiveData: LiveData<WorkInfo>,
    val state: ContactEditViewState.ContactViewShown
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Any argument that is not a WorkInfo, including null, makes this cast throw.
        val info = p1 as WorkInfo
        when (info.state) {
            WorkInfo.State.ENQUEUED -> {}
            WorkInfo.State.RUNNING -> {
                // The check keeps show() from being called again on each RUNNING update while the
                // dialog is already visible.
                if (!activity.loadingDialog.isShowing) {
                    activity.loadingDialog.show()
                }
            }
            WorkInfo.State.SUCCEEDED,
            WorkInfo.State.FAILED,
            WorkInfo.State.BLOCKED,
            WorkInfo.State.CANCELLED -> {
                // Removing the observers here stops later emissions from reaching this observer,
                // so the finish handling below runs once per work.
                workInfoLiveData.removeObservers(activity)
                activity.loadingDialog.dismiss()
            }
        }

        if (info.state == WorkInfo.State.SUCCEEDED) {
            val outputData = info.outputData
            val typeStr = outputData.getString("KEY_OUTPUT_SAVE_TYPE")
            // Without a save type in the output, nothing is tracked and no draft request is made.
            if (typeStr == null)
                return

            // valueOf throws IllegalArgumentException for a name that matches no SaveType
            // constant.
            val type = ContactDraftSaveWorker.SaveType.valueOf(typeStr)
            when (type) {
                ContactDraftSaveWorker.SaveType.CREATE_NEW -> {
                    activity.tracker.track(
                        UiActionEvent(
                            DraftTrigger.onAppMovedToBackground,
                            DraftSaveType.CreateNew,
                            state.content.attendees.size
                        )
                    )
                    // The creation event has already been tracked at this point, so a missing
                    // draft id only skips the follow-up DraftEdit request.
                    val draftId = outputData.getString("KEY_OUTPUT_DRAFT_ID")
                    if (draftId == null)
                        return

                    val contactDraftSavedActionCreator = activity.contactDraftSavedActionCreator
                    contactDraftSavedActionCreator.execute(
                        ContactEditRequest.DraftEdit(ContactDraftId(draftId))
                    )
                }

                ContactDraftSaveWorker.SaveType.EDIT -> {
                    activity.run {
                        tracker.track(
                            UiActionEvent(
                                trigger = DraftTrigger.onAppMovedToBackground,
                                type = DraftSaveType.Edit,
                                attendeeCount = state.content.attendees.size
                            )
                        )
                    }
                }
            }
        }
    }
}
