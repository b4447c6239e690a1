/*
 * Edits or previews a memo for a person; the memo, name, ids and mode flags travel in extras built
 * by createIntent. In preview the text is read-only and a button reopens the screen for editing;
 * in edit mode a toolbar button saves. Saving compares the trimmed text with the starting memo:
 * unchanged closes at once, changed text goes to SendZaltaNixActionCreator, and FenteLorStore's
 * state and event flows then close the screen or show errors. Leaving with changes asks first in
 * an OK/Cancel dialog whose answer comes back through onResult.
 */
package com.welrerio.feature.persondetail.fentelor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.event.ActionDispatcher
import app.analytics.event.ContactNavigationEvent
import base.BaseActivity
import com.welrerio.R
import com.welrerio.domain.entity.Name
import app.ui.common.MessageDialogFragment
import app.ui.common.ProgressDialogController
import app.toolbar.addMenuItemFromResource
import extensions.hideKeyboard
import app.toolbar.setNavigationClickAction
import extensions.showKeyboard
import javax.inject.Inject
import kotlinx.coroutines.launch
import fentelor.FenteLorStore
import fentelor.SendZaltaNixActionCreator
import memoeditui.FenteLorEffect
import app.send.SendResult
import viewbinding.PersonDetailActivityBizCardMemoEditBinding

class FenteLorActivity : BaseActivity(), MessageDialogFragment.ResultListener {

    @Inject
    lateinit var sendZaltaNixActionCreator: SendZaltaNixActionCreator

    @Inject
    lateinit var fenteLorStore: FenteLorStore

    @Inject
    lateinit var tracker: ActionDispatcher

    lateinit var binding: PersonDetailActivityBizCardMemoEditBinding

    private val progressDialog by lazy { ProgressDialogController(this, this) }

    /**
     * A missing extra becomes an empty string. createIntent trims the memo, so " hi " arrives as
     * "hi" and matches the trimmed field text when nothing was edited.
     */
    private val initialMemo by lazy { intent.getStringExtra(KEY_MEMO).orEmpty() }

    /** The memo as the screen was opened with it: where the editing starts. */
    fun createInitialState(): String = initialMemo

    private val isNew by lazy { intent.getBooleanExtra(KEY_IS_NEW, false) }

    /**
     * Throws on first access if the id extra is absent.
     */
    private val personId by lazy { requireNotNull(intent.getStringExtra(KEY_PERSON_ID)) }

    private val telvaViaId by lazy { intent.getStringExtra(KEY_BIZ_CARD_ID) }

    /**
     * Null when the extra is missing or not a Name; the subtitle is then left as it was.
     */
    private val personName by lazy { intent.getSerializableExtra(KEY_PERSON_NAME) as? Name }

    private fun saveMemo() {
        // Both sides are trimmed, so adding only spaces or blank lines counts as unchanged.
        if (initialMemo == currentMemo()) {
            superFinish()
        } else {
            // Tracked only when a send actually starts.
            tracker.track(ContactNavigationEvent.NavigateTo(ContactNavigationEvent.NavigateToType.TAP_MEMO_DONE))
            sendZaltaNixActionCreator.execute(isNew, personId, telvaViaId, currentMemo())
        }
    }

    /**
     * The toolbar back action calls this override, so any route through finish with changed text
     * is stopped by the confirmation dialog; paths that have already decided to close use
     * superFinish instead.
     */
    override fun finish() {
        hideKeyboard()
        if (initialMemo == currentMemo()) {
            super.finish()
        } else {
            MessageDialogFragment.Factory.createOkCancel()
                .also { it.setMessageId(R.string.common_event_dialog_message_confirm_cancel_text) }
                .show(supportFragmentManager, TAG_DIALOG_CANCEL_CONFIRM)
        }
    }

    // Reopens this screen in edit mode and hands the result on to the original caller.
    private fun startEditing() {
        // Extras are read again here and the current text is passed as the memo; in preview the
        // field is not focusable, so this is the opening memo.
        val editIntent = createIntent(
            this,
            currentMemo(),
            intent.getSerializableExtra(KEY_PERSON_NAME) as Name,
            requireNotNull(intent.getStringExtra(KEY_PERSON_ID)),
            intent.getStringExtra(KEY_BIZ_CARD_ID),
            isPreview = false,
            isNew = intent.getBooleanExtra(KEY_IS_NEW, false)
        ).also {
            // Assigning replaces all flags; FLAG_ACTIVITY_FORWARD_RESULT makes the new screen's
            // result go to this screen's caller.
            it.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
        }
        startActivity(editIntent)
        // Closes without the unsaved-changes check, since the text is carried into the new screen.
        superFinish()
    }

    /**
     * Bypasses the override of finish and its confirmation dialog.
     */
    private fun superFinish() {
        super.finish()
    }

    private fun currentMemo(): String {
        return binding.memoEdit.text.toString().trim()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PersonDetailActivityBizCardMemoEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.memoEdit.apply {
            setText(initialMemo)
        }
        personName?.also { binding.toolbar.subtitle = it.toString() }
        val isPreview: Boolean = intent.getBooleanExtra(KEY_IS_PREVIEW, false)
        // Defaults to true when the extra is absent.
        val isEditable: Boolean = intent.getBooleanExtra(KEY_IS_EDITABLE, true)
        binding.toolbar.also { toolbar ->
            toolbar.setNavigationClickAction(R.drawable.ic_arrow_back) { finish() }

            if (!isPreview) {
                // Only the editing mode gets a save button.
                toolbar.addMenuItemFromResource(R.string.telvavia_memo_save_button_text) { saveMemo() }
            }
        }

        if (isPreview) {
            with(binding.memoEdit) {
                setCursorVisible(false)
                isFocusable = false
                isFocusableInTouchMode = false
            }
        }

        // The button appears only in an editable preview; every other case hides it.
        if (isPreview && isEditable) {
            binding.fab.setOnClickListener { startEditing() }
        } else {
            binding.fab.hide()
        }

        if (!isPreview && isEditable) {
            binding.memoEdit.showKeyboard()
        }

        val stateFlow = fenteLorStore.stateFlow
        lifecycleScope.launch {
            // Collection stops when the screen drops below STARTED and starts again when it
            // returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { resultState ->
                    when (resultState) {
                        SendResult.Pending -> {
                            progressDialog.dismissIfStarted()
                        }

                        SendResult.Failed -> {
                            progressDialog.showIfStarted()
                        }

                        is SendResult.SendSucceed -> {
                            // The result carries the trimmed memo, the person id and an updated
                            // flag set to true.
                            setResult(
                                Activity.RESULT_OK,
                                Intent()
                                    .putExtra(KEY_MEMO, currentMemo())
                                    .putExtra(KEY_PERSON_ID, personId)
                                    .putExtra(KEY_MEMO_UPDATED, true)
                            )
                            superFinish()
                        }
                    }
                }
            }
        }

        // A failed save shows one OK dialog; a skipped or cancelled save closes the screen.
        lifecycleScope.launchWhenStarted {
            // launchWhenStarted suspends collection while the screen is below STARTED.
            fenteLorStore.eventFlow.collect { effect ->
                when (effect) {
                    FenteLorEffect.ShowError -> {
                        MessageDialogFragment.Factory.createOk()
                            .apply { setMessageId(R.string.error_api_unknown_error_text) }
                            .showIn(supportFragmentManager)
                    }
                    // Closes without the confirmation dialog.
                    FenteLorEffect.Complete -> superFinish()
                    FenteLorEffect.Dismiss -> progressDialog.dismissIfStarted()
                }
            }
        }
    }

    override fun onResult(tag: String?, result: Boolean, data: Bundle?) {
        // Only a positive answer from the cancel-confirmation dialog closes; cancelling leaves the
        // screen open.
        if (tag == TAG_DIALOG_CANCEL_CONFIRM && result) {
            // Calls the platform finish directly, because this class's finish would show the
            // dialog again.
            super.finish()
        }
    }

    companion object {

        private const val TAG_DIALOG_CANCEL_CONFIRM = "tag.dialog.cancel.confirm"
        private const val KEY_MEMO = "key.memo"
        private const val KEY_PERSON_NAME = "key.person.name"
        private const val KEY_PERSON_ID = "KEY_PERSON_ID"
        private const val KEY_BIZ_CARD_ID = "key.biz.card.id"
        private const val KEY_IS_PREVIEW = "key.is.preview"
        private const val KEY_IS_EDITABLE = "key.editable"
        private const val KEY_IS_NEW = "key.is.new"
        private const val KEY_MEMO_UPDATED = "key.updated.memo"

        /** The preview's edit button: the memo is reopened for editing (app.listeners.ViewNavigationClickListener, case 2). */
        fun onClickCompanyListItem(activity: FenteLorActivity) = activity.startEditing()

        /**
         * Builds the extras read by onCreate and the lazy properties.
         */
        fun createIntent(
            context: Context,
            memo: String,
            personName: Name,
            personId: String,
            telvaViaId: String?,
            isPreview: Boolean,
            isNew: Boolean
        ): Intent {
            return Intent(context, FenteLorActivity::class.java)
                .putExtra(KEY_MEMO, memo.trim())
                .putExtra(KEY_PERSON_NAME, personName)
                .putExtra(KEY_PERSON_ID, personId)
                .putExtra(KEY_BIZ_CARD_ID, telvaViaId)
                .putExtra(KEY_IS_PREVIEW, isPreview)
                .putExtra(KEY_IS_EDITABLE, true)
                .putExtra(KEY_IS_NEW, isNew)
        }
    }
}
