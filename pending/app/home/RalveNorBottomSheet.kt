/*
 * Bottom sheet dialog that inflates its own layout into the dialog, shows a company name in the
 * title when one is passed, and closes when tapped.
 */
package app.home

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welrerio.R
import newsfeed.binding.MainHomeFragmentBottomSheetDialogRalveNorBinding

internal class RalveNorBottomSheet : BottomSheetDialogFragment() {
    var listener: McScreen.RalveNorListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val binding = MainHomeFragmentBottomSheetDialogRalveNorBinding.inflate(
            requireActivity().layoutInflater
        )
        dialog.setContentView(binding.root)
        // The title is replaced only when the KEY_COMPANY_NAME argument exists and is not blank;
        // otherwise the layout's own title text stays.
        arguments?.getString("KEY_COMPANY_NAME")
            ?.takeIf { !it.isBlank() }
            ?.let { companyName ->
                binding.titleText.text =
                    getString(
                        R.string.main_home_hidden_company_news_dialog_title,
                        companyName,
                    )
            }

        // Tapping anywhere on the container dismisses the sheet.
        binding.container.setOnClickListener {
            dismiss()
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is cleared on every dismissal, so a caller must set it again before showing
        // the sheet again.
        listener = null
    }
}
