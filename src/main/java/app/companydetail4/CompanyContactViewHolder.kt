/*
 * Wraps a contact row's view binding for reuse by a RecyclerView adapter.
 */
package app.companydetail4

import androidx.recyclerview.widget.RecyclerView
import app.binding.ContactItemBinding

class CompanyContactViewHolder(val binding: ContactItemBinding) : RecyclerView.ViewHolder(binding.root)
