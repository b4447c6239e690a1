/*
 * Shows a bottom sheet of actions read from the fragment arguments and reports the one the user
 * picks. onAttach takes the listener from the target fragment if it implements the interface and
 * from the host context otherwise. onCreateDialog inflates the layout, maps the "key.items" list
 * into BottomSheetAdapter rows and shows an optional header from "key.header.text". A tap on an
 * enabled row reaches onItemSelected, which waits on the fragment's own scope, dismisses and then
 * calls the listener. onDestroy cancels that scope and onDetach drops the listener.
 */
package ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.location.ActivityCoroutineScope
import app.dispatch3.IntentExtras
import app.navigation2.TelvaViaAction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welrerio.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ListBottomSheetDialogFragment : BottomSheetDialogFragment(), CoroutineScope {

    private val scope = ActivityCoroutineScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    private val adapter = BottomSheetAdapter(this)
    private var listener: OnBottomSheetItemSelectedListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast of context throws ClassCastException when neither the target fragment nor the
        // host implements the interface.
        listener = when {
            targetFragment is OnBottomSheetItemSelectedListener -> targetFragment as OnBottomSheetItemSelectedListener
            else -> context as OnBottomSheetItemSelectedListener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val root = requireActivity().layoutInflater.inflate(R.layout.fragment_bottom_sheet_dialog, null, false) as LinearLayout
        // Each lookup fails at once with the view's resource name instead of failing later on a
        // null access.
        val borderLine = root.findViewById<View>(R.id.borderLine)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.borderLine)}")
        val headerTitle = root.findViewById<TextView>(R.id.header_title)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.header_title)}")
        val recyclerView = root.findViewById<RecyclerView>(R.id.recyclerView)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.recyclerView)}")
        dialog.setContentView(root)
        // Without arguments no rows are added and the header stays as inflated.
        arguments?.let { bundle ->
            val items = IntentExtras.getList<TelvaViaAction>("key.items", bundle)
                ?.map { action -> BottomSheetAdapter.ItemData(
                        action.tag,
                        action.label,
                        action.description,
                        action.getIconRes(),
                        action.getTextRes(),
                        action.isPrimary(),
                        action.isEnabled())
                }
                ?.toList()
            // Each action's label becomes defaultText, its description the shown text, and
            // isPrimary decides whether the value view shows; a missing list adds nothing, but
            // notifyDataSetChanged still runs.
            items?.let { data -> adapter.items.addAll(data) }
            adapter.notifyDataSetChanged()
            // A blank or missing title leaves the header untouched; for example "  " maps to null
            // and nothing is set.
            val title = bundle.getString("key.header.text")
                ?.let { text -> if (!text.isBlank()) text else null }
            title?.let { text ->
                headerTitle.text = text
                headerTitle.visibility = View.VISIBLE
            }
        }
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        return dialog
    }

    override fun onDestroy() {
        // Cancels any pending onItemSelected job, so a selection still waiting when the fragment
        // is destroyed is not reported.
        scope.cancelScope()
        super.onDestroy()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    /**
     * The listener receives the arguments in the other order: valueText first, then tag.
     */
    fun onItemSelected(tag: String, valueText: String) {
        launch {
            delay(200)
            dismiss()
            listener?.onMenuItemSelected(valueText, tag)
        }
    }

    interface OnBottomSheetItemSelectedListener {
        fun onMenuItemSelected(itemValue: String, tag: String)
    }

}
