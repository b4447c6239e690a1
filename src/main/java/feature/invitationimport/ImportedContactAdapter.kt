/*
 * Shows imported contacts as checkable rows and reports which ones are checked. Each contact row
 * is an ImportedContactItem whose selected flag is read when the row is bound. A tap sets the flag
 * to the opposite of the checkbox as currently shown and rebinds that row. Other view types are
 * created and bound by BaseListAdapter.
 */
package feature.invitationimport

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrerio.domain.entity.ImportedContact
import databinding.ImportedContactItemBinding
import list.BaseListAdapter
import listadapter.ListItems

class ImportedContactAdapter(
  val fragment: InvitationImportFragment,
) : BaseListAdapter() {

  /** 選択済みコンタクトのリストを取得する */
  fun getSelectedContacts(): ArrayList<ImportedContact> {
    // Items of other view types are skipped. The result keeps list order and is a new ArrayList
    // the caller may change.
    val list = items.filter { it is ImportedContactItem }.map { it as ImportedContactItem }
      .filter { it.selected }
      .map { it.contact }
    return ArrayList(list)
  }

  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    if (getItemViewType(position) == ImportedContactItem.VIEW_TYPE) {
      val model = items[position] as ImportedContactItem
      val holder = viewHolder as ContactViewHolder
      val isChecked = model.selected
      val action = { checked: Boolean ->
        model.selected = checked
        notifyItemChanged(items.indexOf(model))
      }
      val contact = model.contact
      holder.itemView.setOnClickListener {
        action(!holder.binding.check.isChecked)
      }
      holder.binding.check.isChecked = isChecked
      holder.binding.nameText.text = contact.name
      holder.binding.emailText.text = contact.email
    } else {
      super.onBindViewHolder(viewHolder, position)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // The literal 1 is the same value as ImportedContactItem.VIEW_TYPE; both must change together.
    return if (viewType == 1) {
      ContactViewHolder(ImportedContactItemBinding.inflate(LayoutInflater.from(parent.context),
          parent,
          false))
    } else {
      super.onCreateViewHolder(parent, viewType)
    }
  }

  class ImportedContactItem(val contact: ImportedContact) : ListItems.ListItem {
    /**
     * Starts unchecked, so a freshly loaded list has no selection until the user taps rows.
     */
    var selected = false

    override val viewType: Int = VIEW_TYPE

    companion object {
      const val VIEW_TYPE = 1
    }
  }
}
