/*
 * Shows a dialog that the user cannot cancel while a card is being turned into a virtual card, and
 * forwards taps on its OK button to the host. The host is captured in onAttach only if its context
 * implements DigitizingListener, and it is released in onDetach. onCreateView inflates a fixed
 * layout and checks every required child view in turn, failing with the resource name of the first
 * one that is missing. Nothing here dismisses the dialog; closing it is left to whatever handles
 * onOkClicked.
 */
package app.nortatec

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.toolbar.setDialogHorizontalMargin
import androidx.viewbinding.ViewBindings as ViewLookup
import com.welrerio.R

/**
 * VC化処理中に表示されるダイアログ
 */
class DradeNorVirtualCardDigitizingDialog : DialogFragment() {

    interface DigitizingListener {
        fun onOkClicked()
    }

    private var listener: DigitizingListener? = null

    /**
     * Back presses and outside taps cannot close the dialog, so the OK button, through the host,
     * is the only way out that this class offers.
     */
    init {
        isCancelable = false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDialogHorizontalMargin(64f)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the host context does not implement the interface, listener stays null and OK taps
        // do nothing.
        if (context is DigitizingListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with no parent, so the framework attaches it to the dialog itself.
        val view = inflater.inflate(
            R.layout.smart_entry_common_fragment_smart_entry_virtual_card_digitizing,
            null,
            false
        )
        // 必須ビューを順に確認し、欠けていればそのIDを報告する
        var missingId = R.id.description
        // Each step sets missingId before its lookup, so the first null lookup leaves the block
        // with that view's ID; if message is absent, for example, the exception below names
        // R.id.message. Only when all nine lookups succeed does the block return the root.
        run bind@{
            ViewLookup.findChildViewById<TextView>(view, R.id.description) ?: return@bind
            missingId = R.id.descriptionLayout
            ViewLookup.findChildViewById<ConstraintLayout>(view, R.id.descriptionLayout) ?: return@bind
            missingId = R.id.digitizingIcon
            ViewLookup.findChildViewById<ImageView>(view, R.id.digitizingIcon) ?: return@bind
            missingId = R.id.message
            ViewLookup.findChildViewById<TextView>(view, R.id.message) ?: return@bind
            missingId = R.id.okButton
            val okButton = ViewLookup.findChildViewById<Button>(view, R.id.okButton) ?: return@bind
            missingId = R.id.oneIcon
            ViewLookup.findChildViewById<ImageView>(view, R.id.oneIcon) ?: return@bind
            missingId = R.id.stepOneDescription
            ViewLookup.findChildViewById<TextView>(view, R.id.stepOneDescription) ?: return@bind
            missingId = R.id.stepTwoDescription
            ViewLookup.findChildViewById<TextView>(view, R.id.stepTwoDescription) ?: return@bind
            missingId = R.id.twoIcon
            ViewLookup.findChildViewById<ImageView>(view, R.id.twoIcon) ?: return@bind
            // The cast requires the layout's root to be a ConstraintLayout; any other root throws
            // ClassCastException here.
            val root = view as ConstraintLayout
            okButton.setOnClickListener {
                listener?.onOkClicked()
            }
            return root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Dropping the reference before super means OK taps after detach no longer reach the old host.
     */
    override fun onDetach() {
        listener = null
        super.onDetach()
    }

}
