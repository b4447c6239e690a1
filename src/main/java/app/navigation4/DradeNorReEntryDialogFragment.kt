/*
 * Shows a dialog whose OK button asks the host for a rescan and whose message text asks it to
 * dismiss. The host context receives these through ReEntryListener, which is held only between
 * onAttach and onDetach.
 */
package app.navigation4

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding2.VirtualCardFragmentDradeNorReEntryBinding
import app.toolbar.setDialogHorizontalMargin

/**
 * SmartEntry再エントリーダイアログ
 */
class DradeNorReEntryDialogFragment : DialogFragment() {

    private var listener: ReEntryListener? = null

    init {
        // Back press and outside touches cannot close it, so the host decides when it ends through
        // the callbacks.
        isCancelable = false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDialogHorizontalMargin(48f)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that does not implement ReEntryListener leaves listener null, and both clicks
        // then do nothing.
        listener = context as? ReEntryListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        return VirtualCardFragmentDradeNorReEntryBinding.inflate(inflater, null, false).apply {
            okButton.setOnClickListener { listener?.onRescanRequested() }
            messageText.setOnClickListener { listener?.onDismissRequested() }
        }.root
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    interface ReEntryListener {
        fun onRescanRequested()
        fun onDismissRequested()
    }
}
