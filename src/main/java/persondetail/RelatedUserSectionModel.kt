package persondetail

import android.view.View
import android.widget.TextView
import app.persondetail.ui.Event
import app.persondetail.ui.PersonRelatedUserViewModel
import com.airbnb.epoxy.EpoxyModel
import com.welrerio.R
import com.welrerio.domain.entity.PersonRelatedUser

/**
 * A row of the person detail's related users section: the user at [index] of the view model's
 * list, by name and department. A tap posts the user as the view model's open-detail event.
 */
class RelatedUserSectionModel(
    private val viewModel: PersonRelatedUserViewModel,
    private val index: Int,
) : EpoxyModel<View>() {

    private val user: PersonRelatedUser? = viewModel.relatedUsers.value?.getOrNull(index)

    override fun getDefaultLayout(): Int = R.layout.item_related_user

    override fun bind(view: View) {
        val user = user ?: return
        view.findViewById<TextView>(R.id.name).text = user.name
        view.findViewById<TextView>(R.id.departmentName).text = user.departmentName
        view.setOnClickListener { viewModel.openDetailEvent.value = Event(user) }
    }

    override fun unbind(view: View) {
        view.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean =
        other is RelatedUserSectionModel && super.equals(other) && user == other.user

    override fun hashCode(): Int = 31 * super.hashCode() + (user?.hashCode() ?: 0)
}
