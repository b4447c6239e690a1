/*
 * Rebinds the whole contact detail screen from each view property the flow emits, in order: list
 * items, the action bottom sheet, the message input form, then the Compose dialog area. Nothing is
 * cached in the collector; each emission reapplies state to views and fragments held by the
 * activity, so the latest value decides what is shown. The bottom sheet is looked up by its tag,
 * so this code adds at most one at a time.
 */
package com.welrerio.feature.contactdetail

import android.os.Bundle
import android.view.View
import app.handlers.ContentWrapper
import com.welrerio.R
import app.contactmessage.ContactMessageState
import newsaction.sheet.NewsActionBottomSheet
import app.contact.view.ActionMenu
import app.contact.view.ThreadListViewProperty
import kotlinx.coroutines.flow.FlowCollector
import views.hideKeyboard
import views.setThrottledClickListener
import views.setVisible

class ContactDetailCollector(
    private val activity: ContactDetailActivity) : FlowCollector<ThreadListViewProperty> {
    override suspend fun emit(value: ThreadListViewProperty) {
        // The list controller receives the full item list on every emission.
        activity.contactContentEpoxyController.setData(value.contentListItems)
        when (val actionMenu = value.actionMenu) {
            is ActionMenu.ActionMenuShown -> {
                with(activity.supportFragmentManager) {
                    val dialog = findFragmentByTag("ContactMessageBottomSheetDialogFragment")
                            as? NewsActionBottomSheet
                    // A missing sheet is created with the menu as its argument. An existing sheet
                    // has the new menu pushed into its view model instead, so no second sheet is
                    // stacked on top.
                    if (dialog == null) {
                        NewsActionBottomSheet().apply {
                            arguments = Bundle().apply {
                                putParcelable("KEY_VIEW_PROPERTY", actionMenu)
                            }
                        }.show(this, "ContactMessageBottomSheetDialogFragment")
                    } else {
                        dialog.lazyViewModel.value.value = actionMenu
                    }
                }
            }
            ActionMenu.ActionMenuHidden -> {
                with(activity.supportFragmentManager) {
                    val dialog = findFragmentByTag("ContactMessageBottomSheetDialogFragment")
                            as? NewsActionBottomSheet
                    // When no sheet is found, the dismiss call is skipped.
                    dialog?.dismiss()
                }
            }
        }
        when (val messageInputViewProperty = value.messageInputViewProperty) {
            ContactMessageState.Closed -> {
                // Closing hides the keyboard and swaps the input container back for the reaction
                // area.
                activity.hideKeyboard()
                activity.binding.reactionArea.visibility = View.VISIBLE
                activity.binding.includedCommentForm.messageInputContainer.visibility = View.GONE
            }
            is ContactMessageState.Opened -> {
                activity.binding.reactionArea.visibility = View.GONE
                activity.binding.includedCommentForm.messageInputContainer.visibility =
                    View.VISIBLE
                activity.binding.includedCommentForm.messageEditText.hint =
                    activity.getString(messageInputViewProperty.hintTextRes)
                val message =
                    activity.binding.includedCommentForm.messageEditText.text.toString()
                // setText replaces the content and moves the cursor, so it runs only when the
                // state's message differs from what is already typed.
                if (message != messageInputViewProperty.message) {
                    activity.binding.includedCommentForm.messageEditText.setText(
                        messageInputViewProperty.message)
                }
                // Both chip lists are reset from state, and the mention chips are visible only
                // when at least one colleague is selected.
                activity.messageColleagueInputFormEpoxyController.setData(
                    messageInputViewProperty.selectedColleagueList)
                activity.messageTelvaViaInputFormEpoxyController.setData(
                    messageInputViewProperty.selectedGaldaRia)
                activity.binding.includedCommentForm.addColleagueTextButton.setVisible(
                    messageInputViewProperty.isAddColleagueButtonVisible)
                activity.binding.includedCommentForm.mentionColleagueChips.setVisible(
                    messageInputViewProperty.selectedColleagueList.isNotEmpty())
                // Listeners are reassigned on each emission, and each assignment replaces the
                // previous one.
                activity.binding.includedCommentForm.addColleagueTextButton.setOnClickListener {
                    activity.showColleagueSuggestionForm()
                }
                activity.binding.includedCommentForm.colleagueButton.setOnClickListener {
                    activity.showColleagueSuggestionForm()
                }
                activity.binding.includedCommentForm.telvaViaButton.setOnClickListener {
                    activity.showTelvaViaSuggestionForm()
                }
                val actionType = messageInputViewProperty.actionType
                // The send button is visible only for New2 and the editing buttons only for Edit;
                // any other action type hides both.
                activity.binding.includedCommentForm.sendButton.visibility =
                    if (actionType is ContactMessageState.Opened.ActionType.New2) View.VISIBLE else View.GONE
                activity.binding.includedCommentForm.editingActionButtons.visibility =
                    if (actionType is ContactMessageState.Opened.ActionType.Edit) View.VISIBLE else View.GONE
                when (actionType) {
                    is ContactMessageState.Opened.ActionType.New2 -> {
                        activity.binding.includedCommentForm.sendButton.isEnabled =
                            actionType.canSend
                        // The send icon is tinted blue when sending is allowed and gray otherwise,
                        // matching isEnabled.
                        activity.binding.includedCommentForm.sendButton.setColorFilter(
                            if (actionType.canSend) {
                                activity.getColor(R.color.blue_action)
                            } else {
                                activity.getColor(R.color.gray_state_disabled)
                            }
                        )
                        // Clicks go through setThrottledClickListener with 500, as do the save and
                        // cancel buttons below.
                        activity.binding.includedCommentForm.sendButton.setThrottledClickListener(
                            500,
                            onClick = {
                                activity.sendButtonClicked()
                            }
                        )
                    }
                    is ContactMessageState.Opened.ActionType.Edit -> {
                        // Edit mode only toggles the save button's enabled state; unlike send, no
                        // tint is applied.
                        activity.binding.includedCommentForm.saveButton.isEnabled =
                            actionType.canSave
                        activity.binding.includedCommentForm.saveButton.setThrottledClickListener(
                            500,
                            onClick = {
                                activity.editButtonClicked()
                            }
                        )
                        activity.binding.includedCommentForm.cancelButton.setThrottledClickListener(
                            500,
                            onClick = {
                                activity.hideMessageInputForm()
                            }
                        )
                    }
                }
            }
        }
        val dialog = value.dialog
        activity.binding.composeView.apply {
            // setContent replaces the composition content with ContentWrapper for this emission's
            // dialog value.
            setContent {
                ContentWrapper(dialog, activity)
            }
        }
    }
}
