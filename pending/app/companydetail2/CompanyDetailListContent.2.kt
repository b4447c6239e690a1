/*
 * Fills a LazyListScope with the company detail sections in a fixed order: overview, latest
 * contact, company news, then familiar users, each under its own string key. The class is itself a
 * (LazyListScope) -> Unit, so invoke hands the scope to buildItems, which reads the state
 * snapshots held in the constructor and forwards the matching callbacks to each section
 * composable. Overview and news are left out while loading and contacts are left out when empty.
 * Any state outside the handled cases throws NoWhenBranchMatchedException before the later items
 * are added.
 */
package app.companydetail2

import androidx.compose.foundation.lazy.LazyListScope
import app.companydetail.ui.CompanyInfoFormatter
import app.companydetail.ui.CompanySectionState
import app.companydetail.ui.ContactsState
import app.companydetail.ui.ContentState
import app.companydetail.ui.FamiliarUsersState
import kotlin.NoWhenBranchMatchedException
import settings.LocaleSetting

class CompanyDetailListContent(
    val fetchCompanyOverviewStateProvider: ContentState,
    val contactsState: ContactsState,
    val companyNewsState: CompanySectionState,
    val overviewCallbacks: CompanyInfoFormatter,
    val localeSetting: LocaleSetting,
    val onOverviewClick: (Any) -> Unit,
    val onOverviewLongClick: (Any) -> Unit,
    val onOverviewLinkClick: (Any) -> Unit,
    val onOverviewRetry: () -> Unit,
    val onOverviewAction: (Any, Any) -> Unit,
    val onContactClick: (Any) -> Unit,
    val onContactLongClick: (Any) -> Unit,
    val onContactMenuClick: (Any) -> Unit,
    val onShowAllContacts: () -> Unit,
    val onNewsAction: (Any, Any) -> Unit,
    val onNewsRetry: () -> Unit,
    val onNewsClick: (Any) -> Unit,
    val onNewsLongClick: (Any) -> Unit,
    val onNewsShare: (Any) -> Unit,
    val onNewsSourceClick: (Any) -> Unit,
    val fetchBusinessContactsStateProvider: () -> Unit,
    val familiarUsersStateProvider: FamiliarUsersState,
    val onClickUser: (Any) -> Unit,
    val onRetryFetchFamiliarUsers: () -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) =
        buildItems(lazyListScope)

    private fun buildItems(lazyListScope: LazyListScope) {
        // Copying the property into a local lets the compiler smart-cast it to ContentShown for
        // the section call.
        val fetchCompanyOverviewStateProvider = fetchCompanyOverviewStateProvider
        // LoadingContent adds no item; every other value must be ContentShown, so the two checks
        // act like an exhaustive when.
        if (fetchCompanyOverviewStateProvider != ContentState.LoadingContent) {
            if (fetchCompanyOverviewStateProvider !is ContentState.ContentShown) {
                throw NoWhenBranchMatchedException()
            }

            // Keys must stay unique within the list; fixed keys keep each section's identity when
            // the states change.
            lazyListScope.item(key = "overview") {
                CompanyOverviewSection(
                    fetchCompanyOverviewStateProvider,
                    overviewCallbacks,
                    localeSetting,
                    onOverviewClick,
                    onOverviewLongClick,
                    onOverviewLinkClick,
                    onOverviewRetry,
                    onOverviewAction,
                )
            }
        }


        val contactState = this.contactsState

        // ContactsSection adds the item, ContactsEmpty adds nothing, and any other subtype throws.
        if (contactState is ContactsState.ContactsSection) {
            lazyListScope.item(key = "latest_contact") {
                LatestContactSection(
                    contactState,
                    onContactClick,
                    onContactLongClick,
                    onContactMenuClick,
                    onShowAllContacts,
                )
            }
        } else if (contactState !is ContactsState.ContactsEmpty) {
            throw NoWhenBranchMatchedException()
        }


        val latestNewsState = this.companyNewsState
        // Same rule as the overview: SectionLoading is skipped and only SectionSubState produces
        // the news item.
        if (latestNewsState != CompanySectionState.SectionLoading) {
            if (latestNewsState !is CompanySectionState.SectionSubState) {
                throw NoWhenBranchMatchedException()
            }
            lazyListScope.item(key = "company_news") {
                CompanyNewsSection(
                    latestNewsState,
                    onNewsAction,
                    onNewsRetry,
                    onNewsClick,
                    onNewsLongClick,
                    onNewsShare,
                    onNewsSourceClick,
                    fetchBusinessContactsStateProvider
                )
            }
        }

        // お知り合い
        lazyListScope.item(key = "familiar_users") {
            // Added without a state check, so FamiliarUsersSection gets the state whatever its
            // value, along with its retry callback.
            FamiliarUsersSection(
                familiarUsersStateProvider,
                onClickUser,
                onRetryFetchFamiliarUsers
            )
        }
    }
}
