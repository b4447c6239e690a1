/*
 * Lets the user edit a contact's memo by typing or by applying a saved template, and returns the
 * text when the screen closes. On first creation only, onCreate binds the required views and then
 * either shows the memo passed in or has the presenter fetch templates. showTemplates shows the
 * picker or a disabled empty row. A picker choice reaches onItemChosen, which opens a confirm
 * dialog, and onResult applies the choice once it is confirmed. finish returns the edited text as
 * an OK result under the same extra key it was read from.
 */
package com.welrerio.feature.contactdetail

import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.callbacks2.CallbackDispatcher
import app.callbacks2.ResultActionHandler
import base.BaseActivity
import app.callbacks.ApiErrorPredicate
import app.callbacks.TaskCallbackAdapter
import callbacks.subscribeTask
import com.google.android.material.textfield.TextInputLayout
import com.welrerio.R
import com.welrerio.domain.entity.ContactMemoTemplate
import databinding.ContactMemoEditBinding
import app.ui.common.MessageDialogFragment
import app.ui.common.ProgressDialogController
import app.handlers.ActivityActionThunk
import app.handlers.ActivityLambdaDispatcher
import app.handlers.ContactMemoPresenter
import app.handlers.SearchTextSink
import app.handlers.SwitchSupplier
import app.handlers.ViewClickHandler
import seltetia.ErrorObservable
import io.reactivex.internal.operators.observable.ObservableMap
import app.solberex.screen.DeferredAction
import viewfinder.ViewFinder
import app.toolbar.ToolbarUtils
import viewutil.hideKeyboard

/**
 * 名刺のメモ編集画面です。
 */
class ContactMemoEditActivity :
    BaseActivity(),
    TemplatePickerDialog.OnItemChosenListener,
    MessageDialogFragment.ResultListener {
    /**
     * Set in onCreate only after every required view is found; finish and the other methods that
     * read it assume onCreate got that far.
     */
    lateinit var binding: ContactMemoEditBinding
    /**
     * Not assigned in this class, so it must be set before the first onCreate, which calls into
     * it; onResult and onPause use it too.
     */
    lateinit var presenter: ContactMemoPresenter

    /**
     * The memo the opening screen put under "key.memo" (null when the contact has none); the
     * injector builds the presenter with it.
     */
    @JvmField
    val memo: Lazy<String?> = lazy { intent.getStringExtra(EXTRA_KEY_MEMO) }

    /**
     * The initializer is the DeferredAction instance itself, run only on the first read of value.
     */
    val lazyHelper = lazy(DeferredAction(2, this))
    /**
     * Created on first read; onPause reads it, so a pause creates the controller if nothing else
     * has.
     */
    val lazyLifecycle: Lazy<ProgressDialogController> = lazy { ActivityActionThunk(1, this)() as ProgressDialogController }

    /**
     * Position counts the clear entry that showTemplatePicker puts first, so each template sits
     * one higher than its index in presenter.templates; tag and extras are not used.
     */
    override fun onItemChosen(
        tag: String,
        position: Int,
        extras: Bundle
    ) {
        if (position == DEFAULT_POSITION) {
            // クリアボタンが押された場合
            MessageDialogFragment.Factory.createOkCancel().run {
                setMessageId(R.string.contact_memo_edit_template_clear_confirm_text)
                // Unlike the overwrite dialog, this one carries no arguments, since clearing needs
                // no index.
                show(supportFragmentManager, TAG_DIALOG_CLEAR_CONFIRM)
            }
        } else {
            val extraBundle = Bundle().apply {
                // Shift back past the clear entry: choosing the second template, at position 2,
                // stores 1, the index onResult reads from presenter.templates.
                putInt(KEY_DIALOG_OVER_WRITE_CONFIRM_POSITION, position - 1)
            }
            MessageDialogFragment().apply {
                arguments = extraBundle
                setPositiveButtonId(R.string.common_ok_text)
                setNegativeButtonId(R.string.common_cancel_text)
                setMessageId(R.string.contact_memo_edit_template_overwrite_confirm_text)
                show(supportFragmentManager, TAG_DIALOG_OVER_WRITE_CONFIRM)
            }
        }
    }

    /**
     * Routes a dialog answer by its tag; a negative answer or an unknown tag changes nothing.
     */
    override fun onResult(
        tag: String?,
        isPositive: Boolean,
        extras: Bundle?
    ) {
        when (tag) {
            TAG_DIALOG_CLEAR_CONFIRM -> {
                if (!isPositive) return

                // Clearing resets the row to the default label and empties the memo field.
                val title = getString(R.string.contact_memo_edit_template_default_text)
                val body = ""
                setTemplateText(title, body)
            }
            TAG_DIALOG_OVER_WRITE_CONFIRM -> {
                if (!isPositive) return

                // Expects extras holding the index saved in onItemChosen and a non-null
                // presenter.templates, both asserted with !!; an index outside the list throws.
                val position = extras!!.getInt(KEY_DIALOG_OVER_WRITE_CONFIRM_POSITION)
                presenter.templates!![position].let {
                    setTemplateText(it.title, it.body)
                }
            }
        }
    }

    /**
     * テンプレートを設定する
     */
    fun setTemplateText(
        title: String,
        body: String
    ) {
        // The body replaces the whole memo field, so any text typed so far is lost.
        binding.templateText.text = title
        // メモ編集欄の文言に反映
        binding.memoEdit.setText(body)
    }

    /**
     * テンプレートを空で表示する
     */
    fun showEmptyTemplate() {
        // Disabling the container as well as both texts stops the click listener set in onCreate
        // from firing, not just greying the row.
        binding.templateContainer.isEnabled = false
        binding.templateLabelText.isEnabled = false
        binding.templateText.isEnabled = false

        val emptyTitle = getString(R.string.contact_memo_edit_template_empty_text)
        binding.templateText.text = emptyTitle
    }

    /** Loaded templates: the picker, or the empty template row when there are none. */
    fun showTemplates(templates: List<ContactMemoTemplate>) {
        if (templates.isEmpty()) showEmptyTemplate() else showTemplatePicker(templates)
    }

    /**
     * テンプレート選択ピッカーを表示する
     */
    fun showTemplatePicker(templates: List<ContactMemoTemplate>) {
        // The clear entry goes in at DEFAULT_POSITION ahead of the titles, so templates A and B
        // show as clear, A, B.
        val titles = templates.map { it.title }.toMutableList()
        titles.add(DEFAULT_POSITION, getString(R.string.contact_memo_edit_template_clear_text))
        val extraBundle = Bundle().apply {
            putCharSequenceArray(TemplatePickerDialog.EXTRA_KEY_ITEMS, titles.toTypedArray())
        }
        TemplatePickerDialog().apply {
            arguments = extraBundle
            // Shown with an empty tag; onItemChosen tells the clear entry apart by position, not
            // by tag.
            show(supportFragmentManager, "")
        }
    }

    /**
     * Any call to finish returns RESULT_OK with the current memo text put into the launching
     * intent under the key it was read from, and hides the keyboard before closing.
     */
    public override fun finish() {
        val intent = this.intent
        intent.putExtra(EXTRA_KEY_MEMO, binding.memoEdit.text.toString())
        setResult(RESULT_OK, intent)
        hideKeyboard(this)
        super.finish()
    }

    public override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(
            R.layout.contact_detail_activity_contact_memo_edit,
            null,
            false
        )
        // 必須のビューを順に取得し、見つからなければその ID を含めて例外を投げる
        var missingId = R.id.memoEdit
        val memoEdit = ViewFinder.findChildView(view, R.id.memoEdit) as EditText?
        if (memoEdit != null) {
            missingId = R.id.memoEditInput
            // The input layout is only checked for presence; the binding does not keep it.
            if ((ViewFinder.findChildView(view, R.id.memoEditInput) as TextInputLayout?) != null) {
                missingId = R.id.templateContainer
                val templateContainer = ViewFinder.findChildView(view, R.id.templateContainer) as LinearLayout?
                if (templateContainer != null) {
                    missingId = R.id.templateLabelText
                    val templateLabelText = ViewFinder.findChildView(view, R.id.templateLabelText) as TextView?
                    if (templateLabelText != null) {
                        missingId = R.id.templateText
                        val templateText = ViewFinder.findChildView(view, R.id.templateText) as TextView?
                        if (templateText != null) {
                            missingId = R.id.toolbar
                            val toolbar = ViewFinder.findChildView(view, R.id.toolbar) as Toolbar?
                            if (toolbar != null) {
                                val root = view as LinearLayout
                                binding = ContactMemoEditBinding(
                                    root,
                                    memoEdit,
                                    templateContainer,
                                    templateLabelText,
                                    templateText,
                                    toolbar
                                )
                                setContentView(root)

                                // ナビゲーションのアイコンを設定する
                                ToolbarUtils.setNavigationClickAction(
                                    binding.toolbar,
                                    R.drawable.ic_arrow_back,
                                    ActivityLambdaDispatcher(1, this)
                                )

                                binding.templateContainer.setOnClickListener(ViewClickHandler(0, this))

                                // Presenter の処理
                                if (savedInstanceState == null) {
                                    // Runs only on first creation, so a recreated screen does not
                                    // reload the memo or templates over its restored state. Inside
                                    // run, unqualified names such as memo, templateRepository and
                                    // disposables resolve against the presenter first.
                                    presenter.run {
                                        val currentMemo = memo
                                        if (currentMemo != null) {
                                            // メモが存在する場合のみ、その文言を表示する
                                            activity.binding.memoEdit.setText(currentMemo)
                                            activity.binding.templateText.isFocusable = true
                                            activity.binding.templateText.isFocusableInTouchMode = true
                                        } else {
                                            // With no memo, the templates are fetched, mapped and
                                            // error-handled, then subscribed on the presenter's
                                            // schedulers and kept in disposables so onPause can
                                            // clear them.
                                            val templatesSource = templateRepository.fetchTemplates()
                                            val mapped = ObservableMap(
                                                templatesSource,
                                                TaskCallbackAdapter(2, CallbackDispatcher(1, this))
                                            )
                                            val handled = ErrorObservable(mapped, ResultActionHandler(1, this))
                                            val observer = subscribeTask(
                                                handled,
                                                subscribeScheduler,
                                                observeScheduler,
                                                ApiErrorPredicate(1),
                                                null,
                                                SwitchSupplier(0),
                                                SearchTextSink(1, this)
                                            )
                                            disposables.add(observer)
                                        }
                                    }
                                }
                                // The success path ends here; the throw below runs only when a
                                // lookup failed, and it names the first missing ID.
                                return
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    public override fun onPause() {
        // Dismisses the progress dialog if it was started, then clears the presenter's
        // subscriptions before the superclass call.
        lazyLifecycle.value.dismissIfStarted()
        presenter.disposables.clear()
        super.onPause()
    }

    /** The screen's injection module; the injector factory hands in a new Builder. */
    open class Module

    class Builder : Module()

    companion object {
        /**
         * Index of the clear entry in the picker list; onItemChosen treats it as the clear choice.
         */
        const val DEFAULT_POSITION = 0
        /**
         * These two tags are how onResult tells which confirm dialog answered.
         */
        private const val TAG_DIALOG_CLEAR_CONFIRM = "tag.dialog.clear.confirm"
        private const val TAG_DIALOG_OVER_WRITE_CONFIRM = "tag.dialog.over.write.confirm"
        private const val KEY_DIALOG_OVER_WRITE_CONFIRM_POSITION = "key.dialog.over.write.confirm.position"
        /**
         * Used both to read the incoming memo and to return the edited one.
         */
        private const val EXTRA_KEY_MEMO = "key.memo"
    }
}
