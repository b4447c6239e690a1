package app.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.feed.ui.ErrorContent
import com.welrerio.R

internal class CardAction(
    private val onClick: () -> Unit
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        val weight = p1.c(Modifier, 1.0f)

        // Promotion card for the company contact list, using the contact icon and promotion
        // strings; the search button invokes onClick.
        ErrorContent(
            f1.u_2.a.b(weight, true),
            R.drawable.ic_contact,
            R.string.following_company_contact_list_promotion_title,
            R.string.following_company_contact_list_promotion_message,
            R.string.following_company_contact_list_promotion_search_button,
            onClick
        )
    }
}
