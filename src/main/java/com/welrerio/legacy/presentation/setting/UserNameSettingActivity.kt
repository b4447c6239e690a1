package com.welrerio.legacy.presentation.setting

import android.os.Bundle
import android.widget.Button
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.map
import activities.CallObserverDispatcher
import app.dispatch.DispatchLambda
import app.dispatch.LazyActionB
import app.dispatch.LazyActionC
import app.setting.UserNameSettingViewModel
import app.settings4.UpdateUserNameActionCreator
import app.settings4.UpdateUserNameStore
import app.settings4.state.DetailState
import app.ui.common.ProgressDialogController
import base.BaseActivity
import com.welrerio.R
import com.welrerio.view.util.view.ValidationFailedException
import screeninstance.FluxStore
import screeninstance.ScopeHolder
import toast.util.ValidatingTextWatcher
import usernamesetting.UserNameResult

/**
 * Changes the user's name. Opened with the current name under "key.initial.user.name"; on success
 * it finishes with the new name under "key.result.new.user.name". An empty name shows the
 * required-field error under the field and sends nothing.
 */
class UserNameSettingActivity : BaseActivity() {

    val viewModelLazy: Lazy<UserNameSettingViewModel> = viewModels()

    /** Sends the new name; set by the injector. */
    lateinit var updateUserNameActionCreator: UpdateUserNameActionCreator

    /** The progress dialog shown while the new name is sent. */
    val lazyUpdateState: Lazy<ProgressDialogController> =
        lazy { LazyActionC(10, this).invoke() as ProgressDialogController }

    /** The name field with its required-field check. */
    lateinit var nameField: ValidatingTextWatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_name_setting)
        setTitle(R.string.user_name_setting_title_text)
        nameField = LazyActionB(13, this).invoke() as ValidatingTextWatcher
        nameField.validator = object : ValidatingTextWatcher.Validator {
            override fun check(text: String) {
                if (text.isBlank()) {
                    throw ValidationFailedException(getString(R.string.error_required_text, getString(R.string.user_name_setting_title_text)))
                }
            }
        }
        if (savedInstanceState == null) {
            viewModelLazy.value.input = intent.getStringExtra("key.initial.user.name").orEmpty()
        }
        nameField.setTextSilently(viewModelLazy.value.input)
        nameField.editText.doAfterTextChanged { viewModelLazy.value.input = it?.toString().orEmpty() }
        // The update's state comes back through the screen's store, on the creator's dispatcher,
        // and is shown as the observer reads it.
        val store = FluxStore.Factory(updateUserNameActionCreator.dispatcher, ScopeHolder.Provider.getOrCreateForActivity(this).key)
            .createViewModel(this, UpdateUserNameStore::class) { dispatcher, id -> UpdateUserNameStore(dispatcher, id) }
        store.liveData.map { state ->
            when (state) {
                DetailState.Loading -> UserNameResult.Loading
                is DetailState.Success -> UserNameResult.Success(state.name)
                DetailState.NetworkFailure -> UserNameResult.NetworkError
                DetailState.ServerError -> UserNameResult.InternalServerError
                DetailState.ServiceUnavailable -> UserNameResult.ServiceUnavailable
                DetailState.ClientError -> UserNameResult.UnknownError
            }
        }.observe(this, CallObserverDispatcher(3, this))
        findViewById<Button>(R.id.saveButton).setOnClickListener {
            if (nameField.validate()) DispatchLambda(13, this).invoke()
        }
    }
}
