package com.welrerio.legacy.presentation.capture

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import base.BaseActivity
import binding.CapturedBizCardMemoEditBinding
import app.dispatch.MemoPresenter
import com.welrerio.R
import com.welrerio.domain.entity.Name
import app.toolbar.addMenuItemFromResource
import extensions.addNavigationClickAction
import extensions.hideKeyboard
import extensions.showKeyboard
import app.ui.common.MessageDialogFragment
import androidx.viewbinding.ViewBindings as ViewFinder

/**
 * スキャン結果のメモを編集するための画面です。
 */
class CapturedFenteLorActivity : BaseActivity(), MessageDialogFragment.ResultListener {

    lateinit var binding: CapturedBizCardMemoEditBinding

    lateinit var presenter: MemoPresenter

    private fun confirmClose() {
        hideKeyboard()

        val initialMemo = presenter.initialMemo
        val memo = getMemoText()
        // The initial memo is compared untrimmed against the trimmed text. An initial memo of " a
        // " left untouched reads back as "a" and still counts as changed, so the dialog appears.
        if (initialMemo == memo) {
            closeWithoutSaving()
        } else {
            // 変更がある場合は確認ダイアログを表示します。
            MessageDialogFragment.createOkCancel()
                    .apply { setMessageId(R.string.common_event_dialog_message_confirm_cancel_text) }
                    .show(supportFragmentManager, TAG_DIALOG_CONFIRM_CANCEL)
        }
    }

    /**
     * Cancel, or a result from any other tag, leaves the screen open.
     */
    override fun onResult(tag: String?, isClickPositive: Boolean, args: Bundle?) {
        if (tag == TAG_DIALOG_CONFIRM_CANCEL && isClickPositive) {
            // 変更を破棄して閉じます。
            closeWithoutSaving()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_captured_biz_card_memo_edit, null, false)
        var missingId = R.id.memoEdit
        val memoEdit = ViewFinder.findChildViewById(view, R.id.memoEdit) as EditText?
        if (memoEdit != null) {
            missingId = R.id.toolbar
            val toolbar = ViewFinder.findChildViewById(view, R.id.toolbar) as Toolbar?
            if (toolbar != null) {
                // The layout root must be a RelativeLayout, or this cast throws
                // ClassCastException.
                val root = view as RelativeLayout
                binding = CapturedBizCardMemoEditBinding(root, memoEdit, toolbar)
                setContentView(root)

                with(binding) {
                    toolbar.addNavigationClickAction(R.drawable.ic_arrow_back, ::confirmClose)
                    toolbar.addMenuItemFromResource(R.string.telvavia_memo_save_button_text) { finishWithMemo(getMemoText()) }
                }
                binding.memoEdit.showKeyboard()

                // Extract Arguments
                val memo: String = requireNotNull(this.intent.getStringExtra(KEY_MEMO))
                // The name is optional. If it is absent or not a Name, the subtitle stays unset.
                val userName: Name? = this.intent.getSerializableExtra(KEY_NAME) as? Name

                // State Changed
                presenter.initialMemo = memo
                binding.memoEdit.setText(memo)
                userName
                        ?.let { binding.toolbar.subtitle = it.toString() }
                return
            }
        }
        // Reached only if a view lookup returned null. missingId names whichever lookup failed
        // last.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        presenter.store.clear()
        super.onDestroy()
    }

    /**
     * Every close path, including the system back action, comes through here so that unsaved edits
     * get a confirmation. closeWithoutSaving and finishWithMemo call super.finish() to skip this
     * override; calling finish() from them would open the dialog again instead of closing.
     */
    override fun finish() {
        confirmClose()
    }

    fun getMemoText() = binding.memoEdit.text.toString()
            .trim()

    fun closeWithoutSaving() {
        super.finish()
    }

    /**
     * The result uses the same key as the input extra. The caller reads the trimmed text from
     * getMemoText.
     */
    fun finishWithMemo(memo: String) {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(KEY_MEMO, memo)
        })
        super.finish()
    }

    companion object {
        private const val KEY_NAME = "key.person.name"
        private const val KEY_MEMO = "key.memo"
        private const val TAG_DIALOG_CONFIRM_CANCEL = "tag.dialog.cancel.confirm"
    }
}
