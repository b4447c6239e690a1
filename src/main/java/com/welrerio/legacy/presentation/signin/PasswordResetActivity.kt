/*
 * Lets a user either request a password reset for an email passed in the launching intent or set a
 * new password, choosing the mode once from whether the "key.email" extra is present. The send
 * button passes the typed values to ResetPasswordStateStore. onCreate then wires observers on that
 * store, on ResetPasswordValidationStateStore and on SetPasswordStateStore's two SignInMessage
 * flows, which turn their output into progress indicators, field errors, toasts, a dialog or an
 * app restart. The lateinit stores and navigator are read inside onCreate, so they must be
 * assigned before it runs, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.welrerio.legacy.presentation.signin

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.analytics.event.ActionDispatcher
import base.BaseActivity
import com.welrerio.R
import com.welrerio.legacy.presentation.DispatchActivity
import app.persondetail.databinding.ActivityPasswordResetBinding
import app.ui.common.ProgressDialogController
import app.toolbar.setNavigationClickAction
import extensions.setThrottledClickListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import passwordreset.CompanyNewsBizCardRenewalItemBinding
import signin.flux.ResetPasswordActionCreator
import passwordreset.PasswordResetNavigator
import passwordreset.PersonnelChangeResponse
import passwordreset.ResetPasswordStateStore
import passwordreset.ResetPasswordValidationStateStore
import passwordreset.SetPasswordStateStore
import app.signin2.ProgressController
import app.signin.SignInMessage

class PasswordResetActivity : BaseActivity() {


    companion object {
        /**
         * Used as the duration argument of every Toast in this class; Android's Toast.LENGTH_SHORT
         * has this value.
         */
        const val RESET_INDEX = 0


    }

    /**
     * Created on first use by showProgress or hideProgress, with this activity as lifecycle owner;
     * it is separate from progressController, and some branches drive one, some the other.
     */
    val loadingDialog by lazy {
        ProgressDialogController(context = this, lifecycleOwner = this)
    }

    /**
     * Source of per-field validation messages; onCreate observes its liveData and copies each
     * non-empty message onto the matching input.
     */
    lateinit var resetPasswordValidationStateStore: ResetPasswordValidationStateStore

    /**
     * Emits SignInMessage values on both stateFlow and eventFlow, which onCreate collects
     * separately; each value acted on in one collector is ignored in the other.
     */
    lateinit var setPasswordStateStore: SetPasswordStateStore

    /**
     * Receives the send-button input and reports back on stateFlow (request progress) and
     * eventFlow (final outcome).
     */
    lateinit var resetPasswordStateStore: ResetPasswordStateStore

    /**
     * Assigned at the start of onCreate, so showFieldError, clearFieldErrors and every other view
     * access need onCreate to have run first.
     */
    lateinit var binding: ActivityPasswordResetBinding

    lateinit var repository: ActionDispatcher

    /**
     * Only its finish is used here, from the toolbar's back arrow.
     */
    lateinit var commonNavigator: PasswordResetNavigator

    lateinit var resetPasswordActionCreator: ResetPasswordActionCreator






    /**
     * Second, lazily created progress indicator, driven by the Offline and Empty messages and
     * dismissed by the terminal ones.
     */
    val progressController by lazy {
        ProgressController(
            context = this,
            lifecycleOwner = this
        )
    }

    /**
     * Any non-null extra, including an empty one, counts as prefilled; the value then fixes both
     * which fields are visible and which store call the send button makes.
     */
    val emailPrefilled by lazy { intent.getStringExtra("key.email") != null }


    fun showProgress() {
        loadingDialog.showIfStarted()
    }

    fun hideProgress() {
        loadingDialog.dismissIfStarted()
    }

    /**
     * Only place field errors are removed: the validation observer and the SignInMessage branches
     * only ever set error text, so old errors remain until a Verified state arrives.
     */
    fun clearFieldErrors() {
        binding.emailTextInput.isErrorEnabled = false
        binding.newPasswordTextInput.isErrorEnabled = false
        binding.rePasswordTextInput.isErrorEnabled = false
    }

    /**
     * The resource is formatted with the password placeholder as its argument, and the result
     * always goes to the new-password input, never the other two.
     */
    fun showFieldError(@StringRes resId: Int) {
        val passwordPlaceholder = getString(R.string.sign_in_password_input_placeholder_text)
        val errorMessage = getString(resId, passwordPlaceholder)
        binding.newPasswordTextInput.error = errorMessage
    }





    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate and set content first, since every later step touches binding.
        binding = ActivityPasswordResetBinding.inflate(layoutInflater).also { setContentView(it.root) }

          binding.toolbar.setNavigationClickAction(R.drawable.ic_arrow_back) { commonNavigator.finish() }


            // Prefilled mode shows only the email container, with the extra copied in; otherwise
            // both password containers are shown, and containers not set here keep the layout's
            // visibility.
            if (emailPrefilled) {
                binding.run {
                    emailEdit.setText(intent.getStringExtra("key.email"))
                    emailTextContainer.visibility = View.VISIBLE
                }
            } else {
                binding.run {
                    newPasswordTextContainer.visibility = View.VISIBLE
                    rePasswordTextContainer.visibility = View.VISIBLE

                }
            }






          // The same flag picks the store call, so what is sent matches the visible fields:
          // prefilled sends the email text, otherwise both password texts go to the store without
          // being compared here.
          binding.sendButton.setThrottledClickListener(interval = 500) {
                if (emailPrefilled) {
                  resetPasswordStateStore.onClick(
                        email = binding.emailEdit.text.toString())
                } else {
                  resetPasswordStateStore.changePassWord(
                        password = binding.newPasswordEdit.text.toString(),
                        rePassword = binding.rePasswordEdit.text.toString()
                    )
                }
            }


        // Collectors launched in lifecycleScope run from onCreate until the scope is cancelled on
        // destroy; this one maps a request's final result to a dialog or a toast.
        lifecycleScope.launch {
           resetPasswordStateStore.eventFlow.collect { state: PersonnelChangeResponse ->
                when (state) {
                    is PersonnelChangeResponse.Success -> {
                        AlertDialog.Builder(this@PasswordResetActivity).apply {
                            setMessage(R.string.password_reset_complete_description_text)
                            // A null listener means OK only dismisses the dialog; the screen stays
                            // open.
                            setPositiveButton(R.string.common_ok_text, null)
                        }.create().show()
                    }
                    is PersonnelChangeResponse.Failure -> {
                        Toast.makeText(this@PasswordResetActivity, R.string.error_api_unknown_error_text, RESET_INDEX).show()
                    }
                    is PersonnelChangeResponse.NetworkError -> {
                        Toast.makeText(this@PasswordResetActivity, R.string.error_api_network_error_text, RESET_INDEX).show()
                    }
                }
            }
        }

        lifecycleScope.launch {
          // Drives loadingDialog from the request state: Loading shows it, Success and Failure
          // both hide it, and Idle leaves it as it is.
          resetPasswordStateStore.stateFlow.collect { state: CompanyNewsBizCardRenewalItemBinding ->
                when (state) {
                   CompanyNewsBizCardRenewalItemBinding.Idle -> {}
                    is CompanyNewsBizCardRenewalItemBinding.Loading -> {
                        showProgress()
                    }
                   CompanyNewsBizCardRenewalItemBinding.Success -> {
                        hideProgress()
                    }
                    is CompanyNewsBizCardRenewalItemBinding.Failure -> {
                        hideProgress()
                    }

                }
            }
        }



       // The three checks are independent, so one update can set errors on several fields, and an
       // empty message leaves that field's earlier error in place.
       resetPasswordValidationStateStore.liveData.observe(this@PasswordResetActivity){
            when{
                it.emailErrorMessage.isNotEmpty() -> {
                    binding.emailTextInput.error = it.emailErrorMessage
                }else -> Unit
            }
           when{
               it.newPasswordErrorMessage.isNotEmpty()  -> {
                   binding.newPasswordTextInput.error = it.newPasswordErrorMessage
               }
               else -> Unit
           }
           when{
               it.rePasswordErrorMessage.isNotEmpty() -> {
                   binding.rePasswordTextInput.error = it.rePasswordErrorMessage
               }
               else -> Unit
           }
       }





         // Verified clears errors, NetworkError and Offline start different progress indicators,
         // Expired restarts the app, and the remaining handled messages put error text on the
         // password inputs.
         setPasswordStateStore.stateFlow.onEach { msg ->
                when (msg) {
                    SignInMessage.SignInMessageVerified -> {
                        clearFieldErrors()
                    }
                    SignInMessage.SignInMessageNetworkError -> {
                        showProgress()
                    }
                    SignInMessage.SignInMessageOffline -> {
                        progressController.showNewProgress()
                    }



                    // Both indicators are dismissed before leaving because either may still be
                    // showing.
                    SignInMessage.SignInMessageExpired -> {
                        hideProgress()
                        progressController.dismissProgress()
                        // Restart the app from the dispatch screen in a fresh task
                        val intent = Intent(this, DispatchActivity::class.java).apply {
                            // CLEAR_TASK with NEW_TASK removes every activity in the current task,
                            // so back cannot return here; finish also ends this instance
                            // explicitly.
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            // The key is used as spelled; DispatchActivity receives false for it.
                            putExtra("ket.application.launched", false)
                        }
                        startActivity(intent)
                        finish()
                    }

                    SignInMessage.SignInMessageTimeout -> {
                        showFieldError(R.string.error_required_text)
                    }
                    SignInMessage.SignInMessageRetry -> {
                        // Same formatting as showFieldError, done inline because that helper can
                        // only target the new-password input and this error belongs on the
                        // re-password input.
                        val passwordPlaceholder = getString(R.string.sign_in_password_input_placeholder_text)
                        val errorMessage = getString(R.string.error_required_text, passwordPlaceholder)
                        binding.rePasswordTextInput.error = errorMessage
                    }
                    SignInMessage.SignInMessageSent -> {
                        showFieldError(R.string.password_reissue_alert_password_current_error_text)
                    }
                    SignInMessage.SignInMessageLocked -> {
                        showFieldError(R.string.password_reissue_alert_password_didnot_match_error_text)
                    }
                    // These six are left to the eventFlow collector, except InvalidEmail, which
                    // both collectors ignore.
                    SignInMessage.SignInMessageInvalidEmail,
                    SignInMessage.SignInMessageEmpty,
                    SignInMessage.SignInMessageInvalidPassword,
                    SignInMessage.SignInMessageCancelled,
                    SignInMessage.SignInMessageWelcome,
                    SignInMessage.SignInMessageServerError -> {
                    }
                }
            }.launchIn(lifecycleScope)


            // Empty starts progressController, and each of the four failure branches tears down
            // both indicators before its toast, so no spinner outlives the error.
            setPasswordStateStore.eventFlow.onEach { msg ->
                when (msg) {
                    SignInMessage.SignInMessageInvalidEmail,
                    SignInMessage.SignInMessageVerified,
                    SignInMessage.SignInMessageNetworkError,
                    SignInMessage.SignInMessageOffline,
                    SignInMessage.SignInMessageExpired,
                    SignInMessage.SignInMessageTimeout,
                    SignInMessage.SignInMessageRetry,
                    SignInMessage.SignInMessageSent,
                    SignInMessage.SignInMessageLocked -> Unit
                    SignInMessage.SignInMessageEmpty -> {
                        progressController.showProgress()
                    }
                    SignInMessage.SignInMessageInvalidPassword -> {
                        // Reset progress on failure
                        hideProgress()
                        progressController.dismissProgress()
                        Toast.makeText(this@PasswordResetActivity, R.string.error_invalid_unsafety_password_text, RESET_INDEX).show()
                    }
                    SignInMessage.SignInMessageCancelled -> {
                        hideProgress()
                        progressController.dismissProgress()
                        Toast.makeText(this@PasswordResetActivity, R.string.password_reissue_alert_password_already_used_error_text, RESET_INDEX).show()
                    }
                    SignInMessage.SignInMessageWelcome -> {
                        // Unknown error
                        hideProgress()
                        progressController.dismissProgress()
                        Toast.makeText(this@PasswordResetActivity, R.string.error_api_unknown_error_text, RESET_INDEX).show()
                    }
                    SignInMessage.SignInMessageServerError -> {
                        // Network or transport layer error
                        hideProgress()
                        progressController.dismissProgress()
                        Toast.makeText(this@PasswordResetActivity, R.string.error_api_network_error_text, RESET_INDEX).show()
                    }
                }
            }.launchIn(lifecycleScope)




    }
}
