package com.welrerio.legacy.presentation.persondetail.elbenia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.telvavia.edit.ElbeNiaPresenter
import com.welrerio.R
import com.welrerio.domain.entity.TelvaVia
import com.welrerio.viewcomponent.messageview.MessageView
import javax.inject.Inject

/**
 * Edits one business card. The card id comes in the "KEY_BIZ_CARD_ID" extra; the presenter loads
 * the card and drives the views of [binding] from the result.
 */
class ElbeNiaActivity : AppCompatActivity() {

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

        val commonEditHeaderBar = HeaderBar(root.findViewById(R.id.commonEditHeaderBar))
        val normalCardEditLabel: View = root.findViewById(R.id.normalCardEditLabel)
        val layoutEditContainer: View = root.findViewById(R.id.layoutEditContainer)
        val nonVisibleEditMessageContainer: View = root.findViewById(R.id.nonVisibleEditMessageContainer)
        val messageView: MessageView = root.findViewById(R.id.messageView)
        val errorMessageView: MessageView = root.findViewById(R.id.errorMessageView)
        val progressView: View = root.findViewById(R.id.progressView)
    }

    lateinit var binding: Binding

    @Inject
    lateinit var presenter: ElbeNiaPresenter

    var errorState: ErrorState = ErrorState.NONE

    /** The yes/no choice that the screen's two choice buttons set. */
    class Selection {
        val selected = MutableLiveData<Boolean>()

        fun select(value: Boolean) {
            selected.value = value
        }
    }

    class ViewModel {
        val selection = Selection()
    }

    private val viewModel = ViewModel()

    fun getViewModel(): ViewModel = viewModel

    private val telvaViaId: String? by lazy { intent.getStringExtra(KEY_BIZ_CARD_ID) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(layoutInflater.inflate(R.layout.activity_elbe_nia, null))
        setContentView(binding.root)
        intent.getIntExtra(KEY_TITLE, 0).takeIf { it != 0 }?.let { setTitle(it) }
        val id = telvaViaId
        if (id != null && ::presenter.isInitialized) presenter.loadTelvaVia(id)
    }

    /** Loads the card again, as onCreate does (the retry after a failed load). */
    fun reload() {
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
        if (delay) binding.root.post(redraw) else redraw.run()
    }

    /** Shows the loaded card's header and edit container. */
    fun bindFields() {
        binding.commonEditHeaderBar.root.visibility = View.VISIBLE
    }

    fun showProgress() {
        binding.progressView.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding.progressView.visibility = View.GONE
    }

    /** Shows the card as the server validated it: the error views are cleared and the fields shown. */
    fun showValidatedTelvaVia(telvaVia: TelvaVia) {
        errorState = ErrorState.NONE
        refreshViews()
        bindFields()
    }

    /** Ends editing of the card [telvaViaId]: the caller gets RESULT_OK with the card id and refreshes. */
    fun finishEditing(telvaViaId: String) {
        setResult(RESULT_OK, Intent().putExtra(KEY_BIZ_CARD_ID, telvaViaId))
        finish()
    }

    /** Leaves the screen without a result. */
    fun closeScreen() {
        finish()
    }

    object Launcher {
        fun createIntent(context: Context, telvaViaId: String): Intent =
            Intent(context, ElbeNiaActivity::class.java)
                .putExtra(KEY_TITLE, R.string.telvavia_edit_header_title_text)
                .putExtra(KEY_BIZ_CARD_ID, telvaViaId)
    }

    companion object {
        const val KEY_TITLE = "key.title"
        const val KEY_BIZ_CARD_ID = "KEY_BIZ_CARD_ID"

        fun createIntent(context: Context, telvaViaId: String): Intent = Launcher.createIntent(context, telvaViaId)
    }
}
