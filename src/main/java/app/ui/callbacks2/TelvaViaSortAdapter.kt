/*
 * Builds a plain TextView row for each sort option in items: its label, its icon on the left, and
 * a check mark on the right when its sort equals selectedSort. Tapping a row reports that sort to
 * the sheet's listener and then dismisses the sheet.
 */
package app.ui.callbacks2

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation2.SortOption
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaSort

/**
 * The rows of the sort sheet. The row of the selected sort carries a check mark; tapping a row
 * reports its sort to the sheet's listener and closes the sheet.
 */
class TelvaViaSortAdapter(
    private val sheet: TelvaViaSortSelectorSheet,
) : RecyclerView.Adapter<TelvaViaSortAdapter.SortViewHolder>() {

    class SortItem(val option: SortOption)

    class SortViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * The caller fills this list. The adapter never notifies itself, so changes to this list or to
     * selectedSort show only after the caller notifies it.
     */
    val items: MutableList<SortItem> = mutableListOf()

    var selectedSort: TelvaViaSort? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder {
        // 16 dp converted to pixels for the screen's density; at density 2.0 this gives 32 px. The
        // value serves both as the row padding and as the gap between the text and its icons.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f, parent.resources.displayMetrics
        ).toInt()
        val textView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER_VERTICAL
            compoundDrawablePadding = padding
            setPadding(padding, padding, padding, padding)
        }
        return SortViewHolder(textView)
    }

    override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
        val option = items[position].option
        holder.textView.setText(option.labelRes)
        // The drawables go left, top, right, bottom, and 0 leaves a side empty. Only the row whose
        // sort equals selectedSort gets the check mark on the right; with no sort selected, no row
        // does.
        holder.textView.setCompoundDrawablesWithIntrinsicBounds(
            option.iconRes,
            0,
            if (option.sort == selectedSort) R.drawable.ic_done else 0,
            0
        )
        // The listener is read when the row is tapped, so a listener set after binding still
        // receives the tap. With no listener set, the sheet still closes.
        holder.textView.setOnClickListener {
            sheet.listener?.onSortChanged(option.sort)
            sheet.dismiss()
        }
    }
}
