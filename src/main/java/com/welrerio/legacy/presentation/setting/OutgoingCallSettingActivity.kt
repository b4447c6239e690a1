/*
 * Edits the outgoing call prefix: a number typed into a text field and a prefix type picked in a
 * dialog. onCreate wires the save menu item, the text field, the row that opens the dialog and the
 * error retry button, then calls presenter.load(). It then restores the stored prefix type from
 * shared preferences, falling back to AlwaysCallWithPrefix. A choice made in the dialog comes back
 * through onPrefixSettingSelected and goes through the same two presenter calls as that restore.
 * disableInputs and showNetworkError only change the views.
 */
package com.welrerio.legacy.presentation.setting

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import base.BaseActivity
import bindings.OutgoingCallSettingBinding
import com.welrerio.R
import com.welrerio.domain.constant.PrefixSettingType
import settings.OutgoingCallSettingPresenter
import app.toolbar.addMenuItemFromResource
import viewext.addTextChangedAction
import app.toolbar.setNavigationClickAction
import viewext.setUpInput

class OutgoingCallSettingActivity : BaseActivity(),
    OutgoingCallSettingDialog.OutgoingCallSettingListener {
    private val presenterLazy =
        lazy { OutgoingCallSettingPresenter(GlobalComponent.sharedPreferencesHolder) }

    /**
     * The dialog is built on the first row click with this activity as its listener, and later
     * clicks show the same instance again.
     */
    private val viewLazy = lazy {
        OutgoingCallSettingDialog.newInstance().apply {
            outgoingCallSettingListener = this@OutgoingCallSettingActivity
        }
    }

    lateinit var presenter: OutgoingCallSettingPresenter

    lateinit var binding: OutgoingCallSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OutgoingCallSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding) {
            toolbar.setNavigationClickAction(R.drawable.ic_arrow_back) { onBackPressed() }
            // presenter::onSaveButtonClick is a bound reference, so presenter is read right here
            // and must already be set.
            toolbar.addMenuItemFromResource(
                R.string.account_setting_save_button_text,
                presenter::onSaveButtonClick
            )
            prefixNumberEditText.setUpInput()
            prefixNumberEditText.addTextChangedAction(presenter::onPrefixNumberTextChanged)
            prefixSettingLayout.setOnClickListener {
                viewLazy.value.showWithForceClose(
                    supportFragmentManager,
                    OutgoingCallSettingDialog.TAG
                )
            }
            errorLayout.setOnButtonClick {
                presenter.onMakeOutgoingCallClick()
            }
        }

        presenter.load()

        // A missing key gives the default name, and the elvis covers getString's nullable result.
        // A stored name that is not a PrefixSettingType constant makes valueOf throw
        // IllegalArgumentException.
        val type =
            PrefixSettingType.valueOf(
                presenter.sharedPreferencesHolder.preferences.getString(
                    "key.prefix.setting.type", PrefixSettingType.AlwaysCallWithPrefix.name
                ) ?: PrefixSettingType.AlwaysCallWithPrefix.name
            )
        // The type is stored on the presenter before it is applied, the same order the dialog
        // callback uses.
        presenter.selectedPrefixType = type
        presenter.applyPrefixSetting(type)
    }

    override fun onPrefixSettingSelected(prefixSettingType: PrefixSettingType) {
        presenter.selectedPrefixType = prefixSettingType
        presenter.applyPrefixSetting(prefixSettingType)
    }

    /**
     * Greys out and disables the prefix type row and hides the error layout; the prefix number
     * field is left as it is.
     */
    fun disableInputs() {
        with(binding) {
            prefixSettingLayout.isEnabled = false
            prefixSettingTitleText.setTextColor(
                ContextCompat.getColor(this@OutgoingCallSettingActivity, R.color.gray_state_disabled)
            )
            prefixSettingItemText.setTextColor(
                ContextCompat.getColor(this@OutgoingCallSettingActivity, R.color.gray_state_disabled)
            )
            errorLayout.isVisible = false
        }
    }

    /** Shows the error message with its retry button, after a load failed for the network. */
    fun showNetworkError() {
        binding.errorLayout.isVisible = true
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the presenter's pending subscriptions end with the
        // screen.
        presenter.disposables.clear()
        super.onDestroy()
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
