package com.welrerio.legacy.presentation.setting

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import app.dispatch.DispatchLambda
import app.dispatch.LazyActionC
import app.setting.UserNameSettingViewModel
import app.settings4.UpdateUserNameActionCreator
import app.ui.common.ProgressDialogController
import base.BaseActivity
import com.welrerio.R

/**
 * Changes the user's name. Opened with the current name under "key.initial.user.name"; on success
 * it finishes with the new name under "key.result.new.user.name".
 */
class UserNameSettingActivity : BaseActivity() {

    val viewModelLazy: Lazy<UserNameSettingViewModel> = viewModels()

    /** Sends the new name; set by the injector. */
    lateinit var updateUserNameActionCreator: UpdateUserNameActionCreator

    /** The progress dialog shown while the new name is sent. */
    val lazyUpdateState: Lazy<ProgressDialogController> =
        lazy { LazyActionC(10, this).invoke() as ProgressDialogController }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_name_setting)
        setTitle(R.string.user_name_setting_title_text)
        val editText = findViewById<EditText>(R.id.userNameEditText)
        if (savedInstanceState == null) {
            viewModelLazy.value.input = intent.getStringExtra("key.initial.user.name").orEmpty()
        }
        editText.setText(viewModelLazy.value.input)
        editText.doAfterTextChanged { viewModelLazy.value.input = it?.toString().orEmpty() }
        findViewById<Button>(R.id.saveButton).setOnClickListener { DispatchLambda(13, this).invoke() }
    }
}
