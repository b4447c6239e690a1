/*
 * Dialog letting the user choose between the number with a prefix added by settingsUseCase and the
 * number as given. The choice goes to a PrefixConfirmListener that is looked up in onAttach and
 * cleared in onDetach. The arguments and settingsUseCase must both be set before onCreateDialog
 * runs, because both are read there.
 */
package app.obvatix

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.welrerio.databinding.DialogPrefixConfirmBinding
import androidx.fragment.app.DialogFragment
import settings.prefix.CallSettingsRepository

class PrefixConfirmDialog : DialogFragment() {

    /**
     * Assign this before the dialog is shown, since reading it unassigned in onCreateDialog
     * throws.
     */
    lateinit var settingsUseCase: CallSettingsRepository

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The target fragment wins: the return skips the context check, so a listening activity
        // cannot replace it.
        targetFragment?.let {
            if (it is PrefixConfirmListener) {
                listener = it
                return
            }
        }

        context.let {
            if (it is PrefixConfirmListener) {
                listener = it
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing "tel.number" or "tel.type" becomes an empty string, while missing arguments
        // make requireArguments throw.
        val telNumber = requireArguments().getString("tel.number", "")
        val prefixTel = settingsUseCase.addPrefix(telNumber)
        val telType = requireArguments().getString("tel.type", "")
        val binding =
            DialogPrefixConfirmBinding.inflate(requireActivity().layoutInflater, null, false)

        binding.obvaTixLayout.setOnClickListener {
            listener?.onObvaTixSelected(prefixTel, telType)
            dismiss()
        }
        binding.obvaTixNumberText.text = prefixTel

        binding.nonObvaTixLayout.setOnClickListener(
            PrefixConfirmClickListener(
                this@PrefixConfirmDialog,
                telNumber,
                telType
            )
        )
        binding.nonObvaTixNumberText.text = telNumber

        binding.cancelButton.setOnClickListener { dismiss() }

        // The AlertDialog adds no title or buttons, so every control comes from the inflated
        // layout.
        return AlertDialog.Builder(requireActivity()).setView(binding.root)
            .create()
    }

    /**
     * Clearing the listener keeps clicks that arrive after detach from reaching the old host.
     */
    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    var listener: PrefixConfirmListener? = null

    interface PrefixConfirmListener {
        fun onNonObvaTixSelected(telNumber: String, telType: String)
        fun onObvaTixSelected(telNumber: String, telType: String)
    }
}
