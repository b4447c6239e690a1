package app.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.contacts.presentation.FollowingTabViewProperty

internal class CompanyNewsListItem(
    private val content: (FollowingTabViewProperty.TargetControl.TargetControlType) -> Unit,
    private val company: FollowingTabViewProperty
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        // Selecting a type in the full-width headers reports it through content as a
        // TargetControlType.
        ContactTypeHeaders(
            controls = company.targetControl,
            modifier = Modifier.fillMaxWidth(),
            change = content
        )
    }
}
