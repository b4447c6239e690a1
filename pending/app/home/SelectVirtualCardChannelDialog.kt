package app.home

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import app.capture.setting.SettingClickListener
import app.ui.callbacks2.ChannelClickListener
import app.dalvivel.listeners.DisabledUrlActionListener
import com.welrerio.databinding.SelectVirtualCardChannelBinding

class SelectVirtualCardChannelDialog : DialogFragment() {

    interface ChannelSelectListener {
        fun onVirtualCardRegistrationSelected()
        fun onDismissRequested()
    }

    /**
     * Set in onAttach, and left null if neither the parent fragment nor the host context
     * implements ChannelSelectListener.
     */
    var listener: ChannelSelectListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the interface wins over the host context, so a nested
        // dialog reports to its fragment rather than the activity.
        val parent = parentFragment
        if (parent is ChannelSelectListener) {
            listener = parent
        } else if (context is ChannelSelectListener) {
            listener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = SelectVirtualCardChannelBinding.inflate(LayoutInflater.from(context))
        binding.cancelButton.setOnClickListener(DisabledUrlActionListener(3, this))
        binding.registerVirtualCard.setOnClickListener(ChannelClickListener(1, this))
        binding.settingButton.setOnClickListener(SettingClickListener(3, this))
        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setCancelable(false)
            .create()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
