/*
 * Shows an AlertDialog whose title, message and buttons come from the arguments Bundle, and passes
 * button results on through a ResultListener. The factory methods create the Bundle and add
 * buttons, and the setters then write into it, so they must run before the dialog is created.
 * onAttach picks the listener from the target fragment or else the host context, and onDetach
 * clears it. Each button listener gets this fragment and its arguments.
 */
package app.ui.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.welrerio.R

class MessageDialogFragment : DialogFragment() {

    /**
     * onAttach only overwrites this when a ResultListener is found, so a value set by the caller
     * stays when neither the target nor the context implements the interface.
     */
    @JvmField
    var listener: ResultListener? = null

    /**
     * Every setter needs a Bundle already set, as the factories do; requireArguments throws
     * IllegalStateException on a bare constructor call.
     */
    fun setMessageId(@StringRes id: Int) = requireArguments().putInt("message.id", id)

    fun setMessage(message: String) = requireArguments().putString("message", message)

    fun setTitleRes(@StringRes id: Int) = requireArguments().putInt("title.id", id)

    fun setNegativeButtonId(@StringRes id: Int) = requireArguments().putInt("negative.button.id", id)

    fun setPositiveButtonId(@StringRes id: Int) = requireArguments().putInt("positive.button.id", id)

    fun showIn(manager: FragmentManager) {
        super.show(manager, null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The target fragment is checked before the context, so a target that implements
        // ResultListener is chosen over the activity.
        targetFragment.let {
            listener = if (it is ResultListener) {
                it
            } else if (context is ResultListener) {
                context
            } else {
                return
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity()).apply {
            val arguments = requireArguments()

            // Inside the builder scope this sets the fragment's cancelable flag, so the back key
            // and outside touches do not close the dialog, and only the buttons do.
            isCancelable = false

            // getInt returns 0 for a missing key, so 0 means unset, and a nonzero title id takes
            // precedence over the plain "title" string.
            arguments.getInt("title.id").let {
                if (it != 0) {
                    return@let getString(it)
                }

                arguments.getString("title")
            }?.let { setTitle(it) }

            (
                arguments.getInt("message.id").let {
                    if (it != 0) {
                        return@let getString(it)
                    }

                    // The message order is the resource id, then the "message" string, then the
                    // "KEY_DIALOG_MESSAGE_SPANNED" char sequence, and the first non-null one is
                    // shown.
                    arguments.getString("message")
                } ?: arguments.getCharSequence("KEY_DIALOG_MESSAGE_SPANNED")
            )?.let { setMessage(it) }

            // A button is added only when its id is nonzero, so createOk shows a single OK button,
            // and a Bundle with neither id shows no buttons at all.
            arguments.getInt("positive.button.id").let {
                if (it != 0) {
                    setPositiveButton(it, PositiveResultClickListener(this@MessageDialogFragment, arguments))
                }
            }

            arguments.getInt("negative.button.id").let {
                if (it != 0) {
                    setNegativeButton(it, NegativeResultClickListener(this@MessageDialogFragment, arguments))
                }
            }
        }.create()

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()

        // After super.onStart() has shown the dialog, the platform message view can be found, and
        // LinkMovementMethod makes the link spans of a non-blank spanned message clickable.
        arguments?.getCharSequence("KEY_DIALOG_MESSAGE_SPANNED")?.let {
            if (!it.isBlank()) {
                dialog?.apply {
                    val messageTextView = findViewById<TextView>(android.R.id.message)
                    messageTextView?.movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }

    interface ResultListener {
        fun onResult(requestCode: String?, ok: Boolean, args: Bundle?)
    }

    /** The result listener under the names the hosting screens implement. */
    interface OnResultListener : ResultListener
    /**
     * Maps onResult onto onDialogResult, so implementers of Listener receive the same three values
     * under the other method name.
     */
    interface Listener : ResultListener {
        fun onDialogResult(command: String?, isExecution: Boolean, optData: Bundle?)
        override fun onResult(requestCode: String?, ok: Boolean, args: Bundle?) = onDialogResult(requestCode, ok, args)
    }

    companion object Factory {
        fun createOkCancel() = MessageDialogFragment().apply {
            arguments = Bundle()
            setPositiveButtonId(R.string.common_ok_text)
            setNegativeButtonId(R.string.common_cancel_text)
        }

        fun createOk() = MessageDialogFragment().apply {
            arguments = Bundle()
            setPositiveButtonId(R.string.common_ok_text)
        }

        /** The plain message dialog with an OK button, under the name several callers use. */
        fun newInstance() = createOk()

        /** A confirmation showing [message], with OK and Cancel buttons. */
        fun newInstance(message: String) = createOkCancel().apply { setMessage(message) }

        /**
         * The target fragment gets request code 0, which lets onAttach take that fragment as the
         * listener.
         */
        fun createWithTarget(target: Fragment) = MessageDialogFragment().apply {
            setTargetFragment(target, 0)
            arguments = Bundle()
            setPositiveButtonId(R.string.common_ok_text)
        }
    }
}
