package com.welrerio.legacy.presentation.setting

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.welrerio.R
import com.welrerio.domain.constant.PrefixSettingType

/**
 * Asks how the outgoing call prefix is used: always, or after asking at each call. The current
 * choice comes in the "prefix.setting" argument; the new one goes to [outgoingCallSettingListener],
 * or else to the host activity when it is a listener.
 */
class OutgoingCallSettingDialog : DialogFragment() {

    interface OutgoingCallSettingListener {
        fun onPrefixSettingSelected(prefixSettingType: PrefixSettingType)
    }

    var outgoingCallSettingListener: OutgoingCallSettingListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val types = PrefixSettingType.values()
        val current = arguments?.getSerializable(KEY_PREFIX_SETTING) as? PrefixSettingType
        val labels = types.map {
            getString(
                when (it) {
                    PrefixSettingType.AlwaysCallWithPrefix -> R.string.outgoing_call_setting_dialog_always_call_with_prefix_text
                    PrefixSettingType.AskBeforeCalling -> R.string.outgoing_call_setting_dialog_ask_before_calling_text
                }
            )
        }.toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.outgoing_call_setting_dialog_title_text)
            .setSingleChoiceItems(labels, types.indexOf(current)) { dialog, which ->
                val listener = outgoingCallSettingListener ?: activity as? OutgoingCallSettingListener
                listener?.onPrefixSettingSelected(types[which])
                dialog.dismiss()
            }
            .create()
    }

    /** Shows the dialog unless one with [tag] is already showing. */
    fun showWithForceClose(fragmentManager: FragmentManager, tag: String) {
        if (fragmentManager.findFragmentByTag(tag) == null) show(fragmentManager, tag)
    }

    companion object {
        const val TAG = "OutgoingCallSettingDialog"
        const val KEY_PREFIX_SETTING = "prefix.setting"

        fun newInstance(): OutgoingCallSettingDialog = OutgoingCallSettingDialog()
    }
}
