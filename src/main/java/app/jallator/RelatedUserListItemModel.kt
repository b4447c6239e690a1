package app.jallator

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.welrerio.R
import app.zaltanix.ConsumableEvent
import com.welrerio.domain.entity.PersonRelatedUser

/**
 * A row of the related user list: the user at [index] of the view model's users, by name and
 * department. A tap posts the user as the view model's navigation event.
 */
class RelatedUserListItemModel(
    private val viewModel: PersonRelatedUserViewModel,
    private val index: Int,
) : EpoxyModel<View>() {

    private val user: PersonRelatedUser? = viewModel.users.value?.getOrNull(index)

    override fun getDefaultLayout(): Int = R.layout.item_related_user

    override fun bind(view: View) {
        val user = user ?: return
        view.findViewById<TextView>(R.id.name).text = user.name
        view.findViewById<TextView>(R.id.departmentName).text = user.departmentName
        view.setOnClickListener { viewModel.navigationEvents.value = ConsumableEvent(user) }
    }

    override fun unbind(view: View) {
        view.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean =
        other is RelatedUserListItemModel && super.equals(other) && user == other.user

    override fun hashCode(): Int = 31 * super.hashCode() + (user?.hashCode() ?: 0)
}
