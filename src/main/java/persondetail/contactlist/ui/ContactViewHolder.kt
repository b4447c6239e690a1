/*
 * Row view holder that keeps the inflated contact-row binding and the binder whose image loader
 * the adapter calls.
 */
package persondetail.contactlist.ui

import androidx.recyclerview.widget.RecyclerView
import app.person.binding.PersonDetailItemPersonContactBinding
import persondetail.contactlist.PersonContactListBinder

class ContactViewHolder(val binding: PersonDetailItemPersonContactBinding, val useCase: PersonContactListBinder) :
    RecyclerView.ViewHolder(binding.root)
