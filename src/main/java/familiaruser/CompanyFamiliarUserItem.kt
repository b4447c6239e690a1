package familiaruser

import android.content.Context
import android.view.View
import com.welrerio.domain.entity.CompanyFamiliarUser
import companydetail.ui.UserListAdapter

/**
 * One row of the users familiar with a company: rank label, name and number of owned cards, with
 * click listeners for the cards count and for the user.
 */
data class CompanyFamiliarUserItem(
    val rankText: String,
    val name: String,
    val familiarUser: CompanyFamiliarUser,
    val ownedBizCardsCount: Int,
    val telvaViaClickListener: BizCardsClickListener,
    val userClickListener: UserClickListener,
    val id: String,
) {
    /**
     * The screen's context (for the labels) and its user click listener.
     */
    class FamiliarUserContext(
        val context: Context,
        val listener: UserListAdapter.UserClickListener,
    )

    /** A tap on the cards count opens the user, whose detail lists the cards they hold. */
    class BizCardsClickListener(
        private val familiarUser: CompanyFamiliarUser,
        private val familiarUserContext: FamiliarUserContext,
    ) : View.OnClickListener {
        override fun onClick(v: View?) = familiarUserContext.listener.onUserClick(familiarUser)
    }

    class UserClickListener(
        private val familiarUser: CompanyFamiliarUser,
        private val familiarUserContext: FamiliarUserContext,
    ) : View.OnClickListener {
        override fun onClick(v: View?) = familiarUserContext.listener.onUserClick(familiarUser)
    }
}
