package contactviews

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.welrerio.R

/**
 * One calendar of the calendar picker: its title and whether it is checked; a tap goes to
 * [clickListener].
 */
open class CalendarItemModel : EpoxyModel<View>() {
    private var title: String = ""
    private var isChecked: Boolean = false
    private var clickListener: View.OnClickListener? = null

    override fun getDefaultLayout(): Int = R.layout.contact_detail_item_calendar

    override fun id(id: Long): CalendarItemModel = apply { super.id(id) }

    fun title(title: String): CalendarItemModel = apply { this.title = title }

    fun isChecked(isChecked: Boolean): CalendarItemModel = apply { this.isChecked = isChecked }

    fun clickListener(clickListener: View.OnClickListener): CalendarItemModel = apply { this.clickListener = clickListener }

    override fun bind(view: View) {
        view.findViewById<TextView>(R.id.calendar_title).text = title
        view.findViewById<CheckBox>(R.id.calendar_check).isChecked = isChecked
        view.setOnClickListener(clickListener)
    }

    override fun unbind(view: View) {
        view.setOnClickListener(null)
    }

    // The listener is left out, as Epoxy's generated models do for click listeners.
    override fun equals(other: Any?): Boolean =
        other is CalendarItemModel && super.equals(other) && title == other.title && isChecked == other.isChecked

    override fun hashCode(): Int = 31 * (31 * super.hashCode() + title.hashCode()) + isChecked.hashCode()
}
