/*
 * Epoxy data-binding model for one colleague header row. It sets the colleague name, loads the
 * owner's portrait through the image loader, and on tap opens the owner's detail through the
 * listener. All three lateinit attributes must be set before binding, or reading them throws.
 */
package app.zalvavex.epoxy

import androidx.databinding.ViewDataBinding
import app.databinding.ColleagueItemBindingBase
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.welrerio.R
import com.welrerio.legacy.presentation.dailyfollowingcontact.ContactListRow
import zalvavex.ColleagueActionListener
import image.PortraitLoader

@EpoxyModelClass(layout = R.layout.item_contact_sub_header_colleague)
abstract class ContactItemModel : DataBindingEpoxyModel() {

    @EpoxyAttribute
    lateinit var item: ContactListRow.OwnerHeader

    @EpoxyAttribute
    lateinit var listener: ColleagueActionListener

    @EpoxyAttribute
    lateinit var imageLoader: PortraitLoader

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        // Bindings of any other type are left untouched: no text, no portrait and no click
        // listener are set.
        if (binding !is ColleagueItemBindingBase) return
        val item = item
        binding.nameView.text = item.colleagueName

        val timestamp = item.owner.lastImageUpdateTime
        imageLoader.loadPortraitRaw(binding.iconView, item.owner.id, timestamp)
        // Reads this.item when clicked rather than the captured local, so the click opens the
        // owner of whatever row is bound at that moment.
        binding.root.setOnClickListener {
            listener.openUserDetail(this.item.owner.id, this.item.owner.departmentName, null)
        }
    }
}
