/*
 * Renders the company detail content as a LazyColumn on the secondary background color. The list
 * body comes from CompanyDetailListContent, which receives the screen states, the formatter, the
 * config and every click and section callback. The content lambda it returns is cached with
 * remember, so the LazyColumn gets the same content across recompositions while none of those
 * inputs change.
 */
package app.companydetail2

import analytics.CompanyInfoItemType
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import config.ScreenConfig
import app.companydetail.ui.CompanyInfoFormatter
import app.companydetail.ui.CompanySectionState
import app.companydetail.ui.ContactsState
import app.companydetail.ui.ContentState
import app.companydetail.ui.FamiliarUsersState
import app.theme.AppColors

@Composable
fun EmployeeCountLayout(
    modifier: Modifier,
    contentState: ContentState,
    contactsState: ContactsState,
    sectionState: CompanySectionState,
    familiarUsersState: FamiliarUsersState,
    formatter: CompanyInfoFormatter,
    config: ScreenConfig,
    onClickContact: (String) -> Unit,
    onClickPhoneNumber: (String) -> Unit,
    onClickAllContacts: () -> Unit,
    onCopyItem: (CompanyInfoItemType, String) -> Unit,
    onClickRiskAssessment: () -> Unit,
    onClickWebsite: (String) -> Unit,
    onClickAddress: (String) -> Unit,
    onClickNews: (String) -> Unit,
    onClickPerson: (String) -> Unit,
    onClickAllNews: () -> Unit,
    onClickFamiliarUser: (String) -> Unit,
    onClickAllFamiliarUsers: () -> Unit,
    onClickTag: (String) -> Unit,
    onExpandSection: (String) -> Unit,
    onCollapseSection: (String) -> Unit,
    onRetry: () -> Unit,
    onClickEmail: (String) -> Unit,
    onClickLink: (String, String) -> Unit,
) {
    // The background is added to the caller's modifier, so it fills the LazyColumn's bounds as a
    // plain rectangle.
    val listModifier = modifier.background(AppColors.backgroundSecondary, RectangleShape)
    // Every parameter except modifier is a key here, so a callback the caller recreates on each
    // recomposition rebuilds the list content every time.
    val listContent = remember(
        contentState, contactsState, sectionState, formatter, config,
        onClickContact, onClickEmail, onClickPhoneNumber, onClickAllContacts, onClickLink,
        onClickTag, onExpandSection, onCollapseSection, onRetry, onCopyItem,
        onClickRiskAssessment, onClickWebsite, onClickAddress, onClickNews, onClickPerson,
        onClickAllNews, familiarUsersState, onClickFamiliarUser, onClickAllFamiliarUsers,
    ) {
        // Arguments are positional and follow a different order from this function's parameters,
        // so they must match CompanyDetailListContent's own order; swapping two callbacks of the
        // same type would still compile and send clicks to the wrong handler.
        CompanyDetailListContent(
            contentState,
            contactsState,
            sectionState,
            formatter,
            config,
            onClickContact,
            onClickEmail,
            onClickPhoneNumber,
            onClickAllContacts,
            onClickLink,
            onClickTag,
            onExpandSection,
            onCollapseSection,
            onRetry,
            onCopyItem,
            onClickRiskAssessment,
            onClickWebsite,
            onClickAddress,
            onClickNews,
            onClickPerson,
            onClickAllNews,
            familiarUsersState,
            onClickFamiliarUser,
            onClickAllFamiliarUsers,
        )
    }
    LazyColumn(
        modifier = listModifier,
        content = listContent,
    )
}
