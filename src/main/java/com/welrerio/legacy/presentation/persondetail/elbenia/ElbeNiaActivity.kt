/*
 * onCreate builds the view holder, ties each form field to one text of the presenter's editing
 * card, points the header action at validation and saving, and starts the load last. The presenter
 * answers through the EditingView callbacks: bindTelvaVia fills the fields from the card, the
 * show…Error methods mark single fields, setLoading toggles the progress view, and finishEditing
 * or closeScreen end the screen. errorState is the one piece of shared state; it chooses which
 * message view refreshViews shows. The fields map is the single list of form fields, so binding,
 * watching and clearing errors all follow it.
 */
package com.welrerio.legacy.presentation.persondetail.elbenia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.MutableLiveData
import app.persondetail.databinding.ManualInputTelvaViaInputBinding
import app.telvavia.edit.ElbeNiaPresenter
import app.telvavia.editing.EditingView
import app.ui.toast.Toasts
import app.util7.DateFormats
import base.BaseActivity
import com.google.android.material.textfield.TextInputLayout
import com.welrerio.R
import com.welrerio.domain.entity.EditingTelvaVia
import com.welrerio.domain.entity.TelvaVia
import com.welrerio.viewcomponent.messageview.MessageView
import java.util.Date
import javax.inject.Inject

/**
 * Edits one business card. The card id comes in the "KEY_BIZ_CARD_ID" extra; the presenter loads
 * the card and drives the views of [binding] from the result; the form's fields edit the presenter's editing card,
 * and the header's action validates it and saves it.
 */
class ElbeNiaActivity : BaseActivity(), EditingView {

    /**
     * refreshViews shows messageView for NETWORK_ERROR and errorMessageView for NOT_FOUND_ERROR;
     * NONE hides both.
     */
    enum class ErrorState {
        NONE,
        NETWORK_ERROR,
        NOT_FOUND_ERROR,
    }

    /** The views of the edit layout that the presenter shows and hides. */
    class Binding(val root: View) {
        class HeaderBar(val root: View) {
            val headerActionView: View = root.findViewById(R.id.headerActionView)
        }

        /**
         * The action view is looked up inside the header's own root, not the whole layout.
         */
        val commonEditHeaderBar = HeaderBar(root.findViewById(R.id.commonEditHeaderBar))
        val normalCardEditLabel: View = root.findViewById(R.id.normalCardEditLabel)
        val layoutEditContainer: View = root.findViewById(R.id.layoutEditContainer)
        val nonVisibleEditMessageContainer: View = root.findViewById(R.id.nonVisibleEditMessageContainer)
        val messageView: MessageView = root.findViewById(R.id.messageView)
        val errorMessageView: MessageView = root.findViewById(R.id.errorMessageView)
        val progressView: View = root.findViewById(R.id.progressView)
        val telvaViaInput = ManualInputTelvaViaInputBinding.bind(root.findViewById(R.id.telvaViaInput))
    }

    /**
     * Set at the start of onCreate; the view callbacks and the fields map need it set first.
     */
    lateinit var binding: Binding

    @Inject
    lateinit var presenter: ElbeNiaPresenter

    /**
     * Changing it redraws nothing by itself; refreshViews must run afterwards.
     */
    var errorState: ErrorState = ErrorState.NONE

    /** The yes/no choice that the screen's two choice buttons set. */
    class Selection {
        /**
         * Holds no value until select is first called.
         */
        val selected = MutableLiveData<Boolean>()

        fun select(value: Boolean) {
            selected.value = value
        }
    }

    /**
     * A plain class made with each activity instance, so the selection does not outlive a
     * recreated activity.
     */
    class ViewModel {
        val selection = Selection()
    }

    private val viewModel = ViewModel()

    fun getViewModel(): ViewModel = viewModel

    /**
     * Read once from the launching intent; null when the extra is missing.
     */
    private val telvaViaId: String? by lazy { intent.getStringExtra(KEY_BIZ_CARD_ID) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(layoutInflater.inflate(R.layout.activity_elbe_nia, null))
        setContentView(binding.root)
        // A title id of 0, or no extra, keeps the default title.
        intent.getIntExtra(KEY_TITLE, 0).takeIf { it != 0 }?.let { setTitle(it) }
        // Reading fields builds the lazy map from binding, so this must come after binding is set.
        for ((field, text) in fields) {
            // While the presenter has no editing card, before the load ends, edits are not stored;
            // bindTelvaVia's setText also fires these watchers and writes the same text back.
            field.editText!!.doAfterTextChanged { edited ->
                presenter.editingState.editingCard?.let { text.set(it, edited.toString()) }
            }
        }
        binding.commonEditHeaderBar.headerActionView.setOnClickListener { presenter.editingState.validateAndSave() }
        val id = telvaViaId
        // Without an id, or with the presenter not injected, no load starts and the form stays
        // empty.
        if (id != null && ::presenter.isInitialized) presenter.loadTelvaVia(id)
    }

    /** Loads the card again, as onCreate does (the retry after a failed load). */
    fun reload() {
        // Does nothing when the launching intent had no id.
        telvaViaId?.let { presenter.loadTelvaVia(it) }
    }

    /** Redraws the message views for [errorState]; with [delay] on the next frame. */
    fun refreshViews(delay: Boolean = false) {
        val redraw = Runnable {
            binding.messageView.visibility =
                if (errorState == ErrorState.NETWORK_ERROR) View.VISIBLE else View.GONE
            binding.errorMessageView.visibility =
                if (errorState == ErrorState.NOT_FOUND_ERROR) View.VISIBLE else View.GONE
        }
        // With delay the redraw is posted to the root's message queue and runs after the current
        // work; otherwise it runs now.
        if (delay) binding.root.post(redraw) else redraw.run()
    }

    /** Shows the loaded card's header and edit container. */
    fun bindFields() {
        binding.commonEditHeaderBar.root.visibility = View.VISIBLE
        binding.layoutEditContainer.visibility = View.VISIBLE
    }

    fun showProgress() {
        binding.progressView.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding.progressView.visibility = View.GONE
    }

    /** Shows the card as the server validated it: the error views are cleared and the fields shown. */
    fun showValidatedTelvaVia(telvaVia: TelvaVia) {
        // Reset before refreshViews so both message views are hidden.
        errorState = ErrorState.NONE
        refreshViews()
        bindFields()
    }

    /** Ends editing of the card [telvaViaId]: the caller gets RESULT_OK with the card id and refreshes. */
    fun finishEditing(telvaViaId: String) {
        // The id goes back under this class's "KEY_BIZ_CARD_ID" key.
        setResult(RESULT_OK, Intent().putExtra(KEY_BIZ_CARD_ID, telvaViaId))
        finish()
    }

    /** Leaves the screen without a result. */
    fun closeScreen() {
        finish()
    }

    /** A form field and the editing card's text it shows and takes. */
    class CardText(val get: (EditingTelvaVia) -> String, val set: (EditingTelvaVia, String) -> Unit)

    /**
     * mapOf keeps insertion order, so binding and watching go through the fields in form order;
     * each entry pairs a field with its text on the card, the address parts in the card's nested
     * address.
     */
    private val fields: Map<TextInputLayout, CardText> by lazy {
        with(binding.telvaViaInput) {
            mapOf(
                companyName to CardText({ it.companyName }, { card, text -> card.companyName = text }),
                departmentAndTitle.department to CardText({ it.departmentName }, { card, text -> card.departmentName = text }),
                departmentAndTitle.title to CardText({ it.title }, { card, text -> card.title = text }),
                nameRow.lastName to CardText({ it.lastName }, { card, text -> card.lastName = text }),
                nameRow.firstName to CardText({ it.firstName }, { card, text -> card.firstName = text }),
                tel to CardText({ it.tel }, { card, text -> card.tel = text }),
                secondTel to CardText({ it.secondTel }, { card, text -> card.secondTel = text }),
                mobile to CardText({ it.mobile }, { card, text -> card.mobile = text }),
                fax to CardText({ it.fax }, { card, text -> card.fax = text }),
                email to CardText({ it.email }, { card, text -> card.email = text }),
                url to CardText({ it.url }, { card, text -> card.url = text }),
                address.postalCode to CardText({ it.address.postalCode }, { card, text -> card.address.postalCode = text }),
                address.prefecture to CardText({ it.address.prefecture }, { card, text -> card.address.prefecture = text }),
                address.city to CardText({ it.address.city }, { card, text -> card.address.city = text }),
                address.street to CardText({ it.address.street }, { card, text -> card.address.street = text }),
                address.building to CardText({ it.address.building }, { card, text -> card.address.building = text }),
            )
        }
    }

    /**
     * The exchange date is not in fields, so it is written here alone and no watcher copies it
     * back; without a date it shows the unsure text.
     */
    override fun bindTelvaVia(telvaVia: EditingTelvaVia) {
        for ((field, text) in fields) field.editText!!.setText(text.get(telvaVia))
        binding.telvaViaInput.exchangeDate.editText!!.setText(
            telvaVia.exchangeDate()?.let { DateFormats.formatDate(it) } ?: getString(R.string.telvavia_edit_exchange_date_unsure_text))
    }

    override fun clear() {
        // Only the mapped fields lose their error; the exchange date field is left as it is.
        for (field in fields.keys) field.isErrorEnabled = false
    }

    override fun showToastAndFocusCompanyName(errorMessage: String?) {
        Toasts.show(this, errorMessage, Toast.LENGTH_SHORT)
        binding.telvaViaInput.companyName.requestFocus()
    }

    /**
     * Each call takes focus, so after several errors in a row focus rests on the last field
     * marked.
     */
    private fun showError(field: TextInputLayout, message: String?) {
        field.error = message
        field.requestFocus()
    }

    override fun showPostalCodeError(messageId: String?) = showError(binding.telvaViaInput.address.postalCode, messageId)

    override fun showTelError(messageId: String?) = showError(binding.telvaViaInput.tel, messageId)

    override fun showSecondTelError(messageId: String?) = showError(binding.telvaViaInput.secondTel, messageId)

    override fun showMobileError(messageId: String?) = showError(binding.telvaViaInput.mobile, messageId)

    override fun showFaxError(messageId: String?) = showError(binding.telvaViaInput.fax, messageId)

    override fun showEmailError(messageId: String?) = showError(binding.telvaViaInput.email, messageId)

    override fun showUrlError(messageId: String?) = showError(binding.telvaViaInput.url, messageId)

    /** The checked card is saved through the presenter; the screen closes once it is. */
    override fun createTelvaVia(telvaVia: EditingTelvaVia) {
        // Saving goes through the presenter, which ends the screen by calling back finishEditing.
        presenter.saveTelvaVia(telvaVia)
    }

    /**
     * No dialog is shown; cancelling closes at once, the same as cancelAndFinish.
     */
    override fun showCancelConfirmDialog() = closeScreen()

    override fun cancelAndFinish() = closeScreen()

    override fun showNotUpdatableDialog() {
        Toast.makeText(this, R.string.telvavia_edit_not_updatable_message_text, Toast.LENGTH_LONG).show()
    }

    /** The exchange date is shown, not picked, on this screen. */
    override fun showDatePicker(exchangeDate: Date?) {}

    override fun setLoading(loading: Boolean) = if (loading) showProgress() else hideProgress()

    /**
     * The title id put here is what onCreate sets as the screen title.
     */
    object Launcher {
        fun createIntent(context: Context, telvaViaId: String): Intent =
            Intent(context, ElbeNiaActivity::class.java)
                .putExtra(KEY_TITLE, R.string.telvavia_edit_header_title_text)
                .putExtra(KEY_BIZ_CARD_ID, telvaViaId)
    }

    companion object {
        const val KEY_TITLE = "key.title"
        /**
         * A different string from the detail screen's "key.biz.card.id", though both constants
         * share one name.
         */
        const val KEY_BIZ_CARD_ID = "KEY_BIZ_CARD_ID"

        fun createIntent(context: Context, telvaViaId: String): Intent = Launcher.createIntent(context, telvaViaId)
    }
}
