package contactrow

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welrerio.domain.entity.Contact

/** A contact row of a list; a tap on it hands the bound contact's id to [presenter], when there is one. */
class ContactRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var presenter: Presenter? = null
    var item: Contact? = null

    /** The bound contact; a row is tapped only after one is bound. */
    fun requireItem(): Contact = checkNotNull(item) { "No contact is bound to this row." }

    /** Opens the contact of a tapped row. */
    fun interface Presenter {
        fun onRowClicked(contactId: String)
    }
}
