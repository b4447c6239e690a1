package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.toolbar.setHighlighted as highlight

/** A row's background: white when [selected], tinted otherwise (the list rows' highlight). */
fun setHighlighted(holder: RecyclerView.ViewHolder, selected: Boolean) = holder.highlight(selected)
