package com.welrerio.feature.companydetail.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welrerio.domain.entity.CompanyContact

/** A row of a company's contact list; a tap on it hands the bound contact's id to [listener]. */
class CompanyDetailItemViewHolder(
    view: View,
    val listener: OnItemClickListener,
) : RecyclerView.ViewHolder(view) {
    var item: CompanyContact? = null

    /** The bound contact; a row is tapped only after one is bound. */
    fun requireItem(): CompanyContact = checkNotNull(item) { "No contact is bound to this row." }

    /** Opens the contact of a tapped row. */
    fun interface OnItemClickListener {
        fun onItemClicked(contactId: String)
    }
}
