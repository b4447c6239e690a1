package viewext

import androidx.recyclerview.widget.RecyclerView
import app.toolbar.setHighlighted as highlight

/** A row's read (white) or unread (tinted) background, under the name the message list adapter imports. */
fun RecyclerView.ViewHolder.setHighlighted(isHighlighted: Boolean) = highlight(isHighlighted)
