/*
 * Carries out one-off UI effects from the message list on the contact detail activity: it copies
 * text and shows a toast, scrolls the list, opens the keyboard on the message field, or clears
 * focus. Each effect runs on the collecting coroutine, so the keyboard branch's wait also delays
 * any effect that follows it.
 */
package com.welrerio.feature.contactdetail

import clipboard.ClipboardHelper
import keyboard.showKeyboard
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.contactmessage.state.ListEffect
import app.toolbar.hideKeyboard
import toast.util.Toaster

/**
 * ユーザーイベント発火系機能のステートコレクタ
 */
class ContactDetailEventCollector(
    private val activity: ContactDetailActivity,
) : FlowCollector<ListEffect> {

    override suspend fun emit(value: ListEffect) {
        when (value) {
            is ListEffect.CopyText -> {
                activity.apply {
                    // The clip label is empty, so only the text is copied, and a copy-completed
                    // toast confirms it.
                    ClipboardHelper.copyText(this, label = "", value.text)
                    Toaster.showCopyCompleted(this)
                }
            }
            is ListEffect.ScrollTo -> {
                activity.apply {
                    // scrollToPosition jumps straight to the item without animating.
                    binding.contentRecyclerView.scrollToPosition(value.position)
                }
            }
            ListEffect.ShowKeyboard -> {
                activity.apply {
                    // show keyboard
                    delay(300)
                    // After the wait, the keyboard opens on the field, and setSelection(length())
                    // puts the cursor after the last character already typed.
                    binding.includedCommentForm.commentInput.apply {
                        showKeyboard(this)
                        setSelection(length())
                    }
                }
            }
            ListEffect.ClearFocus -> {
                activity.apply {
                    // The message form gives up its focus and the keyboard closes.
                    currentFocus?.clearFocus()
                    hideKeyboard()
                }
            }
        }
    }
}

/** The message form's text field, under the name the collector reads. */
private val app.databinding2.MessageInputBindingBase.commentInput: android.widget.EditText get() = inputMessage
