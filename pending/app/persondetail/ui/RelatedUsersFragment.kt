package app.persondetail.ui

import androidx.fragment.app.Fragment
import app.handlers.SelectedItemRemoveListener
import com.welrerio.domain.entity.PersonRelatedUser

/** The person's related users; a tapped user opens that user's detail. */
class RelatedUsersFragment : Fragment() {

    fun onRelatedUserClick(user: PersonRelatedUser) {
        SelectedItemRemoveListener(6, this)(user)
    }
}
