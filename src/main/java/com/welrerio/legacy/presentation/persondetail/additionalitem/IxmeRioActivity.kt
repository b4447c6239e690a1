/*
 * Lets the user view, edit and save five SNS profile URLs of one person. onCreate reads the person
 * id from the intent, starts the fetch and observes three stores: the fetch state drives render,
 * which fills the inputs; a boolean change flag enables the toolbar menu; and update effects drive
 * the progress dialog, the result and the error messages. The save button and the toolbar done
 * item both send the current inputs to the update creator. finish is overridden to ask for
 * confirmation when the inputs differ from the loaded item, while a successful save closes the
 * screen directly.
 */
package com.welrerio.legacy.presentation.persondetail.additionalitem

import android.content.DialogInterface
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.analytics.event.ActionDispatcher
import app.base.BaseActivity
import app.coroutines.ActivityCoroutineScope
import app.persondetail.additionalitem.AdditionalItemUpdateActionCreator
import app.persondetail.additionalitem.AdditionalItemUpdateStore
import app.persondetail.additionalitem.BooleanStore
import app.persondetail.additionalitem.FlagEmitter
import app.persondetail.additionalitem.PersonAdditionalItemFetchActionCreator
import app.persondetail.additionalitem.PersonAdditionalItemFetchStore
import app.persondetail.additionalitem.state.AdditionalItemEffect
import app.persondetail.additionalitem.state.AdditionalItemState
import app.persondetail.databinding.SnsUrlEditBinding
import app.toolbar.setMenuItemsEnabled
import app.toolbar.setNavigationClickAction
import app.ui.common.MessageDialogFragment
import app.ui.common.ProgressDialogController
import app.ui.toast.ToastHelper
import com.welrerio.R
import com.welrerio.domain.entity.PersonId
import kotlinx.coroutines.CoroutineScope
import sns.urlinput.SnsUrlInputItems
import kotlin.coroutines.CoroutineContext

class IxmeRioActivity : BaseActivity(), CoroutineScope {

    /**
     * Has no backing field, so every read forwards to the context of coroutineScope.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext
    private val coroutineScope = ActivityCoroutineScope()

    /**
     * Created on first access through .value, so the progress dialog controller exists only once
     * an update effect needs it.
     */
    private val loadingController = lazy {
        ProgressDialogController(this, this)
    }

    /**
     * Reads the current text of the five inputs. An empty field gives an empty string, which
     * hasUnsavedChanges treats as equal to a null stored URL.
     */
    fun collectInputUrls(): SnsUrlInputItems =
        SnsUrlInputItems(
            eight = binding.eightUrlInput.text.toString(),
            chatwork = binding.chatworkUrlInput.text.toString(),
            facebook = binding.facebookUrlInput.text.toString(),
            twitter = binding.twitterUrlInput.text.toString(),
            linkedIn = binding.linkedinUrlInput.text.toString(),
        )

    /**
     * These lateinit fields are not assigned in this class. They must be set before onCreate runs,
     * because any read before then throws UninitializedPropertyAccessException.
     */
    lateinit var additionalItemFetchActionCreator: PersonAdditionalItemFetchActionCreator
    lateinit var additionalItemFetchStateStore: PersonAdditionalItemFetchStore

    lateinit var itemActionCreator: AdditionalItemUpdateActionCreator
    lateinit var updateAdditionalItemStateStore: AdditionalItemUpdateStore

    lateinit var changeInputUrlActionCreator: FlagEmitter
    lateinit var changeInputUrlStateStore: BooleanStore

    lateinit var itemStateStore: ActionDispatcher

    lateinit var binding: SnsUrlEditBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SnsUrlEditBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        // The cast throws when the extra is absent or is not a PersonId, so callers must always
        // supply KEY_PERSON_ID.
        val personId = intent.getSerializableExtra("KEY_PERSON_ID") as PersonId

        // The fetch starts before the observers below are attached. LiveData hands its latest
        // value to an observer when that observer becomes active, so a state set in between is
        // still rendered.
        additionalItemFetchActionCreator.execute(personId)

        // Saving sends the person id, a snapshot of the inputs and itemStateStore. The toolbar
        // done item below does the same thing.
        binding.saveButton.setOnButtonClick {
            itemActionCreator.execute(personId, collectInputUrls(), itemStateStore)
        }

        // Back navigation calls the overridden finish, so the unsaved-changes dialog applies here
        // too.
        binding.toolbar.setNavigationClickAction(
            iconResId = R.drawable.ic_arrow_back,
            onClick = ::finish,
        )
        binding.toolbar.inflateMenu(R.menu.menu_sns_url_edit)
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.actionDone -> itemActionCreator.execute(personId, collectInputUrls(), itemStateStore)
            }
            // Every menu click is reported as handled, including ids other than actionDone.
            true
        }
        // The menu stays disabled until the change flag or a Loaded state enables it. Both of them
        // write to the same menu, so whichever writes last wins.
        binding.toolbar.setMenuItemsEnabled(enabled = false)

        changeInputUrlStateStore.liveData.observe(this) { changedInputUrl ->
            binding.toolbar.setMenuItemsEnabled(enabled = changedInputUrl)
        }

        additionalItemFetchStateStore.liveData.observe(this, ::render)

        updateAdditionalItemStateStore.liveData.observe(this, this::handleEffect)
    }

    /**
     * Compares the inputs only against a Loaded item; Loading, LoadFail or no value yet returns
     * false. Example: a stored twitterUrl of null and an empty twitter input count as equal, but
     * typing "x" into that input makes this return true.
     */
    fun hasUnsavedChanges(): Boolean {
        return when (val state = additionalItemFetchStateStore.liveData.value) {
            is AdditionalItemState.Loaded -> {
                val item = state.item
                val inputUrls = collectInputUrls()
                inputUrls.eight != (item.eightUrl.orEmpty()) ||
                    inputUrls.chatwork != (item.chatworkUrl.orEmpty()) ||
                    inputUrls.facebook != (item.facebookUrl.orEmpty()) ||
                    inputUrls.twitter != (item.twitterUrl.orEmpty()) ||
                    inputUrls.linkedIn != (item.linkedinUrl.orEmpty())
            }
            else -> false
        }
    }

    override fun finish() {
        if (hasUnsavedChanges()) {
            AlertDialog.Builder(this)
                .setMessage(R.string.common_event_dialog_message_confirm_cancel_text)
                .setNegativeButton(R.string.common_cancel_text, null)
                .setPositiveButton(R.string.common_ok_text, DialogInterface.OnClickListener { _, _ -> super.finish() })
                .show()
        } else {
            super.finish()
        }
    }

    private fun render(state: AdditionalItemState) {
        when (state) {
            AdditionalItemState.Loading -> binding.loadingView.start()
            // Shows the failure message in the loading view and disables the menu, so nothing can
            // be submitted without a loaded item.
            AdditionalItemState.LoadFail -> {
                binding.loadingView.showEmptyBody(R.string.common_app_fetch_data_fail_text)
                binding.toolbar.setMenuItemsEnabled(enabled = false)
                // discard entered data
                binding.eightUrlInput.setText(null)
                binding.chatworkUrlInput.setText(null)
                binding.facebookUrlInput.setText(null)
                binding.twitterUrlInput.setText(null)
                binding.linkedinUrlInput.setText(null)
            }
            is AdditionalItemState.Loaded -> {
                // Stops the loading view with the item before the inputs are filled.
                binding.loadingView.stop(state.item)

                val snsUrlResponse = state.item
                binding.toolbar.setMenuItemsEnabled(enabled = true)
                // Filling the inputs with the stored values, with null shown as empty, keeps
                // hasUnsavedChanges false until the user edits something.
                binding.eightUrlInput.setText(snsUrlResponse.eightUrl.orEmpty())
                binding.chatworkUrlInput.setText(snsUrlResponse.chatworkUrl.orEmpty())
                binding.facebookUrlInput.setText(snsUrlResponse.facebookUrl.orEmpty())
                binding.twitterUrlInput.setText(snsUrlResponse.twitterUrl.orEmpty())
                binding.linkedinUrlInput.setText(snsUrlResponse.linkedinUrl.orEmpty())
            }
        }
    }

    private fun handleEffect(effect: AdditionalItemEffect) {
        when (effect) {
            AdditionalItemEffect.Loading -> {
                // Loading only shows the dialog, through showIfStarted. Every other branch
                // dismisses it first.
                loadingController.value.showIfStarted()
            }
            AdditionalItemEffect.Saved -> {
                loadingController.value.dismissIfStarted()
                // RESULT_OK tells the calling screen that the URLs were saved.
                setResult(RESULT_OK)
                // close without the unsaved-changes confirmation
                super.finish()
            }
            is AdditionalItemEffect.InputError -> {
                loadingController.value.dismissIfStarted()
                // Each input error reason opens an OK-only dialog with its own message. The inputs
                // are kept so the user can correct them.
                when (effect.reason) {
                    AdditionalItemEffect.InputError.Reason.INVALID_HTTPS -> {
                        val dialog = MessageDialogFragment.Factory.createOk().apply {
                            setMessageId(R.string.sns_url_edit_update_https_error_message_text)
                        }
                        dialog.showIn(supportFragmentManager)
                    }
                    AdditionalItemEffect.InputError.Reason.EXCEED_MAX_LENGTH -> {
                        val dialog = MessageDialogFragment.Factory.createOk().apply {
                            setMessageId(R.string.sns_url_edit_update_length_error_message_text)
                        }
                        dialog.showIn(supportFragmentManager)
                    }
                }
            }
            // All three failure kinds share one short toast and leave the inputs and the menu as
            // they were, so the save can be retried.
            AdditionalItemEffect.UnknownFailure,
            AdditionalItemEffect.ConnectionFailure,
            AdditionalItemEffect.ServerFailure -> {
                loadingController.value.dismissIfStarted()
                ToastHelper.show(this, R.string.error_api_unknown_error_text, Toast.LENGTH_SHORT)
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
