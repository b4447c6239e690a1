/*
 * Runs the password change screen. onCreate checks for six input views and the toolbar, then wires
 * a back icon and a save menu item. It attaches validators to three lazily built field wrappers
 * and starts two collectors on the password store while the screen is at least STARTED.
 * StateCollector drives the loading dialog, finishes the screen on success and shows per-field
 * errors. ErrorToastCollector shows a toast for unknown and network errors. Both collectors share
 * the lazy field wrappers and the lazy loadingDialog, and every failure branch dismisses the
 * dialog and clears all three fields.
 */
package com.welrerio.legacy.presentation.setting.passwordsetting

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import passwordsetting.state.PasswordSettingState as Action
import app.dispatch2.SwitchedAction
import app.dispatch2.SwitchedValueAction
import app.handlers.SupplierDispatcher
import app.handlers.SwitchInvoker
import app.password.validation.ActivityActionLambda
import app.password.validation.ErrorRetryLambda
import app.password.validation.PasswordValidators
import app.toolbar.ToolbarUtils
import app.ui.common.ProgressDialogController
import base.BaseActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.welrerio.R
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import passwordsetting.PasswordSettingActionCreator
import passwordsetting.PasswordSettingStore
import toast.util.ValidatingTextWatcher

class PasswordSettingActivity : BaseActivity() {
    @Inject
    lateinit var passwordSettingActionCreator: PasswordSettingActionCreator
    @Inject
    lateinit var passwordSettingStore: PasswordSettingStore
    @Inject
    lateinit var passwordValidators: PasswordValidators
    /**
     * Each field wrapper is built on first access, and the getters below cast it to
     * ValidatingTextWatcher, so a value of any other type throws ClassCastException there.
     */
    @JvmField
    val currentPasswordField: Lazy<Any?> = lazy(SwitchedValueAction(2, this@PasswordSettingActivity))
    @JvmField
    val newPasswordField: Lazy<Any?> = lazy(ErrorRetryLambda(0, this@PasswordSettingActivity))
    @JvmField
    val reentryPasswordField: Lazy<Any?> = lazy(SupplierDispatcher(1, this@PasswordSettingActivity))
    fun getCurrentPasswordField(): ValidatingTextWatcher {
        return currentPasswordField.value as ValidatingTextWatcher
    }
    fun getNewPasswordField(): ValidatingTextWatcher {
        return newPasswordField.value as ValidatingTextWatcher
    }
    /**
     * Every failure branch in the two collectors calls this, so no password text remains after a
     * failed save.
     */
    fun clearFields() {
        getCurrentPasswordField().setTextSilently("")
        getNewPasswordField().setTextSilently("")
        (reentryPasswordField.value as ValidatingTextWatcher).setTextSilently("")
    }
    /**
     * After a failed check each field already shows its own error; the first field in error takes
     * the focus so that the user starts there.
     */
    fun showValidationErrors() {
        // The list order sets the priority: current, then new, then reentry. If no layout has an
        // error, firstOrNull yields null and no field gets the focus.
        listOf(getCurrentPasswordField(), getNewPasswordField(), reentryPasswordField.value as ValidatingTextWatcher)
            .firstOrNull { it.layout.error != null }
            ?.editText?.requestFocus()
    }
    /**
     * The same controller is shared by the Loading branch and hideLoading, and whichever reads it
     * first creates it.
     */
    @JvmField
    val loadingDialog: Lazy<Any?> = lazy(SwitchInvoker(1, this@PasswordSettingActivity))
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = this.getLayoutInflater()
        val inflate = layoutInflater.inflate(R.layout.activity_password_setting, null, false)
        // Tracks which required view was missing for the error message below
        var missingId = R.id.account_setting_current_password_edit
        if (ViewBindings.findChildViewById<TextInputEditText>(inflate, R.id.account_setting_current_password_edit) != null) {
            // For example, if the new-password layout is absent, missingId holds
            // account_setting_new_password_layout when the throw below runs.
            missingId = R.id.account_setting_current_password_layout
            if (ViewBindings.findChildViewById<TextInputLayout>(inflate, R.id.account_setting_current_password_layout) != null) {
                missingId = R.id.account_setting_new_password_edit
                if (ViewBindings.findChildViewById<TextInputEditText>(inflate, R.id.account_setting_new_password_edit) != null) {
                    missingId = R.id.account_setting_new_password_layout
                    if (ViewBindings.findChildViewById<TextInputLayout>(inflate, R.id.account_setting_new_password_layout) != null) {
                        missingId = R.id.account_setting_reentry_password_edit
                        if (ViewBindings.findChildViewById<TextInputEditText>(inflate, R.id.account_setting_reentry_password_edit) != null) {
                            missingId = R.id.account_setting_reentry_password_layout
                            if (ViewBindings.findChildViewById<TextInputLayout>(inflate, R.id.account_setting_reentry_password_layout) != null) {
                                missingId = R.id.toolbar
                                val toolbar = ViewBindings.findChildViewById<Toolbar>(inflate, R.id.toolbar)
                                if (toolbar != null) {
                                    // Apart from the toolbar, the views found above are only
                                    // checked for presence and are not kept here.
                                    val layoutRoot = inflate as LinearLayout
                                    this.setContentView(layoutRoot)
                                    ToolbarUtils.setNavigationIcon(
                                        toolbar,
                                        R.drawable.ic_arrow_back,
                                        SwitchedAction(2, this)
                                    )
                                    ToolbarUtils.addMenuItemFromResource(
                                        toolbar,
                                        R.string.account_setting_save_button_text,
                                        ActivityActionLambda(0, this)
                                    )
                                    // Reading the fields through the getters forces the lazy
                                    // wrappers of passwordValidators.activity, so they are created
                                    // here during onCreate rather than later.
                                    val activity = passwordValidators.activity
                                    activity.getCurrentPasswordField().validator = passwordValidators.currentPasswordValidator
                                    activity.getNewPasswordField().validator = passwordValidators.newPasswordValidator
                                    (activity.reentryPasswordField.value as ValidatingTextWatcher).validator = passwordValidators.reentryValidator
                                    val stateFlow = passwordSettingStore.stateFlow
                                    // repeatOnLifecycle starts collecting each time the screen
                                    // reaches STARTED and cancels it when the screen stops, so no
                                    // state is handled while the screen is in the background.
                                    lifecycleScope.launch {
                                        repeatOnLifecycle(Lifecycle.State.STARTED) {
                                            stateFlow.collect(StateCollector(this@PasswordSettingActivity))
                                        }
                                    }
                                    // collect suspends until it is cancelled, so the event flow
                                    // needs its own coroutine; collecting it after stateFlow in
                                    // the same block would never begin.
                                    val eventFlow = passwordSettingStore.eventFlow
                                    lifecycleScope.launch {
                                        repeatOnLifecycle(Lifecycle.State.STARTED) {
                                            eventFlow.collect(ErrorToastCollector(this@PasswordSettingActivity))
                                        }
                                    }
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the seven lookups returned null.
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    /**
     * This collector acts only on UnknownError and NetworkError and ignores the states that
     * StateCollector handles. A value that is not a PasswordSettingState throws ClassCastException
     * at the cast.
     */
    class ErrorToastCollector(private val activity: PasswordSettingActivity) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            when (value as Action) {
                Action.Initial,
                Action.Loading,
                Action.Success,
                Action.InvalidCurrentPasswordError,
                Action.UnsafePasswordError,
                Action.PasswordAlreadyUsedError -> {
                }
                // The dialog is dismissed and the fields are emptied before the toast, so the user
                // is left on a clean form.
                Action.UnknownError -> {
                    PasswordSettingActivity.hideLoading(activity)
                    activity.clearFields()
                    Toast.makeText(activity, R.string.error_api_unknown_error_text, Toast.LENGTH_SHORT).show()
                }
                Action.NetworkError -> {
                    PasswordSettingActivity.hideLoading(activity)
                    activity.clearFields()
                    Toast.makeText(activity, R.string.error_api_network_error_text, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    /**
     * This collector handles the states that change the form. It ignores the two errors that
     * ErrorToastCollector turns into toasts, and it ignores Initial.
     */
    class StateCollector(private val activity: PasswordSettingActivity) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            when (value as Action) {
                Action.Initial,
                Action.UnknownError,
                Action.NetworkError -> {
                }
                // Loading only shows the dialog; a later Success or field error removes it through
                // hideLoading.
                Action.Loading -> {
                    val loadingDialogController = activity.loadingDialog.value
                    (loadingDialogController as ProgressDialogController).showIfStarted()
                }
                // The dialog is dismissed before finish() closes the screen.
                Action.Success -> {
                    PasswordSettingActivity.hideLoading(activity)
                    activity.finish()
                }
                // The fields are cleared before showError, so the message appears on an emptied
                // field.
                Action.InvalidCurrentPasswordError -> {
                    PasswordSettingActivity.hideLoading(activity)
                    activity.clearFields()
                    val string = activity.getString(R.string.account_setting_alert_current_password_is_invalid_error_text)
                    activity.getCurrentPasswordField().showError(string)
                }
                // This branch and the next both mark the new-password field and differ only in the
                // message.
                Action.UnsafePasswordError -> {
                    PasswordSettingActivity.hideLoading(activity)
                    activity.clearFields()
                    val string2 = activity.getString(R.string.error_invalid_unsafety_password_text)
                    activity.getNewPasswordField().showError(string2)
                }
                Action.PasswordAlreadyUsedError -> {
                    PasswordSettingActivity.hideLoading(activity)
                    activity.clearFields()
                    val string3 = activity.getString(R.string.account_setting_alert_password_already_used_error_text)
                    activity.getNewPasswordField().showError(string3)
                }
            }
        }
    }
    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * Reading loadingDialog.value creates the controller if no Loading state has created it
         * yet, and dismissIfStarted is then called on it.
         */
        @JvmStatic
        fun hideLoading(activity: PasswordSettingActivity) {
            val controller = activity.loadingDialog.value
            (controller as ProgressDialogController).dismissIfStarted()
        }
    }
}
