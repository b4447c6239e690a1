/*
 * Shows a bottom sheet that lists every SortOption, with the sort passed in the arguments marked
 * as selected. The selection listener is looked up when the fragment attaches and cleared when it
 * detaches. The coroutine scope it exposes is cancelled in onDestroy. The dialog's content is
 * inflated by hand, and each required child view is checked by id before use, so a layout missing
 * one throws when the dialog is created.
 */
package app.ui.callbacks2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.location.ActivityCoroutineScope
import app.navigation2.SortOption
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaSort
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class TelvaViaSortSelectorSheet : BottomSheetDialogFragment(), CoroutineScope {

    interface SortSelectionListener {
        fun onSortChanged(sort: TelvaViaSort)
    }

    companion object {
        /** The argument that holds the current sort. */
        const val KEY_TARGET_SORT = "bc3"
    }

    /**
     * Coroutines launched on this fragment use the holder's context, and onDestroy calls
     * cancelScope on that holder before the fragment finishes being destroyed.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScopeHolder.coroutineContext

    private val coroutineScopeHolder = ActivityCoroutineScope()
    /**
     * This is null whenever no host implements SortSelectionListener, and again after the sheet
     * detaches.
     */
    internal var listener: SortSelectionListener? = null
    /**
     * Lazy, so the arguments are read only when the dialog is built. It throws if they are absent
     * or hold no TelvaViaSort.
     */
    private val currentSortLazy = lazy { requireArguments().getSerializable(KEY_TARGET_SORT) as TelvaViaSort }
    private val sortAdapter = TelvaViaSortAdapter(this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity takes precedence over the target fragment, then the fragment that shows the
        // sheet. If none implements the interface, the listener stays null.
        listener = when (context) {
            is SortSelectionListener -> context
            else -> (targetFragment ?: parentFragment) as? SortSelectionListener
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_telvavia_sort_selector_sheet, null, false)
        // Required child views of the sheet layout
        var missingId = R.id.borderLine
        // Each check first records the id it is about to look for. When a view is missing,
        // missingId therefore names the first absent one, and the code after the nested ifs throws
        // with its resource name.
        if (ViewBindings.findChildViewById<View>(view, R.id.borderLine) != null) {
            missingId = R.id.headerTitle
            if (ViewBindings.findChildViewById<TextView>(view, R.id.headerTitle) != null) {
                missingId = R.id.recyclerView
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                if (recyclerView != null) {
                    // The root is cast to LinearLayout, so the layout's root view must be one.
                    val layout = view as LinearLayout
                    val currentSort = currentSortLazy.value
                    sortAdapter.apply {
                        // One row is created for each SortOption, in declaration order, and added
                        // after any rows the adapter already holds.
                        val items = SortOption.entries.map(TelvaViaSortAdapter::SortItem)
                        this.items.addAll(items)
                        selectedSort = currentSort
                        notifyDataSetChanged()
                    }
                    recyclerView.apply {
                        // This tells the RecyclerView that changes to its items do not change its
                        // own size.
                        setHasFixedSize(true)
                        adapter = sortAdapter
                    }
                    dialog.setContentView(layout)
                    return dialog
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        coroutineScopeHolder.cancelScope()
        super.onDestroy()
    }

    override fun onDetach() {
        // Dropping the listener on detach stops the sheet from keeping a reference to the host
        // activity or fragment once it has left them.
        listener = null
        super.onDetach()
    }
}
