package com.welrerio.feature.contactdetail

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welrerio.R
import app.handlers.ContactDetailDialogClickListener

/**
 * テンプレート選択ダイアログです。
 * ダイアログ内のリストからいずれか1つが選択された際に [OnItemChosenListener] で通知します。
 */
class TemplatePickerDialog : DialogFragment() {

    /**
     * ダイアログの選択リスナーです。
     */
    interface OnItemChosenListener {
        fun onItemChosen(tag: String, position: Int, bundle: Bundle)
    }

    var onItemChosenListener: OnItemChosenListener? = null

    /**
     * A target fragment that implements the listener wins over the host context; if neither does,
     * the listener stays null.
     */
    public override fun onAttach(context: Context) {
        super.onAttach(context)
        val targetFragment = targetFragment
        if (targetFragment is OnItemChosenListener) {
            onItemChosenListener = targetFragment
        } else {
            if (context is OnItemChosenListener) {
                onItemChosenListener = context
            }
        }
    }

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        // Items must be passed under EXTRA_KEY_ITEMS; requireArguments throws when no arguments
        // were set.
        val items = requireArguments().getCharSequenceArray(EXTRA_KEY_ITEMS)
        builder.setItems(items, ContactDetailDialogClickListener(this))
        // Cancel has no listener, so it only dismisses and nothing is notified.
        builder.setNegativeButton(R.string.common_cancel_text, null)
        return builder.create()
    }

    public override fun onDetach() {
        // アタッチ時に取得したリスナー参照を削除する
        onItemChosenListener = null
        super.onDetach()
    }

    companion object {
        const val EXTRA_KEY_ITEMS = "items"
    }
}
