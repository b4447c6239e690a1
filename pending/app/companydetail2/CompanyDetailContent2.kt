/*
 * Renders a company detail screen as one vertically scrolling column: an optional thin divider
 * strip, a company profile header, then a tab pager sized to the surrounding box. All state and
 * callbacks are fixed at construction, and invoke reads them each time it composes. The profile
 * header gets the organization code, the name, the header state and four callbacks. The remaining
 * callbacks, the formatter, the locale setting and the date formatter go into a
 * CompanyDetailTabContent that is handed to the pager. The same ScrollState drives the column and
 * is also given to the pager.
 */
package app.companydetail2

import actions.Action
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.telvavia.model.InternalNews2
import app.telvavia.model.PersonnelNews
import app.telvavia.model.RenewalTelvaViaNews2
import app.companydetail.ui.GaldaRiaState
import app.companydetail.ui.CompanyDetailState
import app.companydetail.ui.CompanyInfoFormatter
import app.companydetail.ui.ContactsSection
import app.companydetail.ui.FilterState
import app.companydetail.ui.TabTitle
import app.handlers.DateFormatter
import app.news.mapping.NewsCategory
import app.theme.AppColors
import app.ui.callbacks2.GaldaRiaItem
import com.welrerio.domain.entity.CompanyFamiliarUser
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.QuataVan
import com.welrerio.domain.entity.Opportunity
import components.CompanyHeaderBar
import option.OptionalSome
import settings.LocaleSetting

/**
 * Because state is a constructor value, showing a different CompanyDetailState needs a new
 * instance; onAction is shared by the profile header and the tab content.
 */
class CompanyDetailContent2(
    private val navigator: ScrollState,
    private val state: CompanyDetailState,
    private val onCompanyNameClick: (String) -> Unit,
    private val onUrlClick: (String) -> Unit,
    private val onDismiss: () -> Unit,
    private val onAction: (Action, String) -> Unit,
    private val onItemClick: (TabTitle) -> Unit,
    private val presenter: CompanyInfoFormatter,
    private val resourceProvider: LocaleSetting,
    private val onEmailClick: (String) -> Unit,
    private val onTagClick: (ContactsSection.Shown.Group.ContactItem) -> Unit,
    private val onNoteClick: (CompanyDetailState.ContentShown) -> Unit,
    private val onMemoSave: (PersonnelNews, String) -> Unit,
    private val onRefresh: () -> Unit,
    private val onCardClick: (RenewalTelvaViaNews2) -> Unit,
    private val onCompanyInfoClick: (InternalNews2) -> Unit,
    private val onNewsClick: (QuataVan.CompanyNews) -> Unit,
    private val onEventClick: (NewsCategory) -> Unit,
    private val onBackClick: () -> Unit,
    private val onFamiliarUserClick: (CompanyFamiliarUser) -> Unit,
    private val onMoreClick: () -> Unit,
    private val onTitleChange: (String) -> Unit,
    private val onSearchQueryChange: (String) -> Unit,
    private val onFilterChange: (FilterState.SectionShown) -> Unit,
    private val onReload: () -> Unit,
    private val dateFormatter: DateFormatter,
    private val onSelectionChange: (GaldaRiaItem) -> Unit,
    private val onCompanyIdClick: (CompanyId) -> Unit,
    private val onContactClick: (GaldaRiaState.ListShown) -> Unit,
    private val onContactSelect: (GaldaRiaState.ListShown) -> Unit,
    private val onCompanyIdSelect: (CompanyId) -> Unit,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val onStateSelect: (CompanyDetailState.ContentShown) -> Unit,
    private val onGroupSelect: (CompanyDetailState.ContentShown) -> Unit,
    private val onOpportunityClick: (Opportunity) -> Unit,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // Captured from the box before entering the column, because children of a verticalScroll
        // column get an unbounded maximum height and could not size the pager from it.
        val maxHeight = scope.maxHeight
        // navigator drives this column's scroll and is also handed to TabPager below, so both hold
        // the same ScrollState object.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(navigator),
        ) {
            // Precondition: state must be ContentShown, since any other subtype makes this cast
            // throw a ClassCastException during composition.
            val shownState = state as CompanyDetailState.ContentShown
            // Only the presence of a banner matters here and its value is never read; when it is
            // absent, no strip is drawn and the profile sits at the top.
            if (shownState.banner is OptionalSome) {
                CompanyHeaderBar(
                    Modifier
                        .height(16.dp)
                        .fillMaxWidth()
                        .background(AppColors.sectionDivider),
                )
            }
            val sharedCode = shownState.organizationCode
            val companyName = shownState.companyName
            val headerState = shownState.header

            // The profile receives the name click, URL, dismiss and action callbacks directly; the
            // other callbacks never reach it.
            CompanyProfile(
                sharedCode, companyName, headerState,
                onCompanyNameClick, onUrlClick, onDismiss, onAction,
                Modifier.fillMaxWidth(),
            )
            // Tab order is fixed: GaldaRia first, company second, and the opportunity list third
            // only when an id is present, so a company with opportunityListId set gets three tabs
            // and one without gets two.
            val tabList = buildList<TabTitle> {
                add(TabTitle.GaldaRiaTab)
                add(TabTitle.CompanyTab(shownState.companyInfo))
                val opportunities = shownState.opportunityListId
                if (opportunities is OptionalSome) {
                    // The unwrapped id from OptionalSome is stored in the tab, not the optional
                    // itself.
                    add(TabTitle.OpportunityListTab(opportunities.value))
                }
            }
            // The pager receives this wrapper rather than the raw list, built in the order above.
            val scrollItemList = ScrollItemList(tabList)
            // The pager is as tall as the surrounding box, below the scrolling header content.
            TabPager(
                Modifier.fillMaxWidth().height(maxHeight),
                navigator,
                scrollItemList,
                onItemClick,
                CompanyDetailTabContent(
                    state, presenter, resourceProvider, onEmailClick, onTagClick, onNoteClick,
                    onMemoSave, onRefresh, onCardClick, onCompanyInfoClick, onNewsClick, onEventClick,
                    onBackClick, onFamiliarUserClick, onMoreClick, onTitleChange, onSearchQueryChange,
                    onFilterChange, onReload, dateFormatter, onAction, onSelectionChange,
                    onCompanyIdClick, onContactClick, onContactSelect, onCompanyIdSelect,
                    onPrimaryAction, onSecondaryAction, onStateSelect, onGroupSelect, onOpportunityClick,
                ),
            )
        }
    }

}
