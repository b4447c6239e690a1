package contactviews

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.welrerio.R

/**
 * The sticky row of the calendar picker that names the account owning the calendars below it.
 */
open class AccountHeaderModel : EpoxyModel<TextView>() {
    private var header: String = ""

    override fun getDefaultLayout(): Int = R.layout.contact_detail_item_calendar_account_header

    override fun id(id: Long): AccountHeaderModel = apply { super.id(id) }

    fun header(header: String): AccountHeaderModel = apply { this.header = header }

    override fun bind(view: TextView) {
        view.text = header
    }

    override fun equals(other: Any?): Boolean = other is AccountHeaderModel && super.equals(other) && header == other.header

    override fun hashCode(): Int = 31 * super.hashCode() + header.hashCode()
}
