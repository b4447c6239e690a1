/*
 * Holds everything the company detail screen needs (scroll state, screen state, formatter, locale,
 * tab state and a long set of event callbacks), so it can be passed around as one value and
 * invoked later with layout padding. Invoking it wraps the screen in a BoxWithConstraints padded
 * by those insets and hands every stored value, untouched, to CompanyDetailContent2. No state is
 * kept or changed here, and each callback is only relayed. The constructor parameters follow the
 * same order as the arguments of the forwarded call.
 */
package app.companydetail2

import analytics.AnalyticsEvent
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.callbacks2.GaldaRiaItem
import telvavia.CompanyInfoItem
import telvavia.MemoTarget
import com.welrerio.domain.entity.CompanyFamiliarUser
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.QuataVan
import com.welrerio.domain.entity.Opportunity
import app.companydetail.ui.GaldaRiaState
import app.companydetail.ui.CompanyDetailState
import app.companydetail.ui.CompanyDetailState.ContentShown
import app.companydetail.ui.CompanyInfoFormatter
import companydetailmodel.FilterState
import app.companydetail.ui.TabTitle
import companydetailmodel.TagListState
import events.EventItem
import locale.LocaleSetting
import selection.SelectionItem
import tabstate.TabState

/**
 * All properties are private and read only by invoke, so a new value must be added both here and
 * in the CompanyDetailContent2 call below.
 */
class CompanyDetailContent3(
    private val parentScrollState: ScrollState,
    private val uiState: CompanyDetailState,
    private val onCompanyNameClick: (String) -> Unit,
    private val onUrlClick: (String) -> Unit,
    private val onDismiss: () -> Unit,
    private val onAction: (AnalyticsEvent, String) -> Unit,
    private val onItemClick: (TabTitle) -> Unit,
    private val formatter: CompanyInfoFormatter,
    private val localeSetting: LocaleSetting,
    private val onEmailClick: (String) -> Unit,
    private val onTagClick: (TagListState.Shown.Group.Tag) -> Unit,
    private val onNoteClick: (ContentShown) -> Unit,
    private val onMemoSave: (MemoTarget, String) -> Unit,
    private val onRefresh: () -> Unit,
    private val onCardClick: (GaldaRiaItem) -> Unit,
    private val onCompanyInfoClick: (CompanyInfoItem) -> Unit,
    private val onNewsClick: (QuataVan.CompanyNews) -> Unit,
    private val onEventClick: (EventItem) -> Unit,
    private val onBackClick: () -> Unit,
    private val onFamiliarUserClick: (CompanyFamiliarUser) -> Unit,
    private val onMoreClick: () -> Unit,
    private val onTitleChange: (String) -> Unit,
    private val onSearchQueryChange: (String) -> Unit,
    private val onFilterChange: (FilterState.Option) -> Unit,
    private val onReload: () -> Unit,
    private val tabState: TabState,
    private val onSelectionChange: (SelectionItem) -> Unit,
    private val onContactClick: (CompanyId) -> Unit,
    private val onCompanyIdClick: (GaldaRiaState.ListShown) -> Unit,
    private val onContactSelect: (GaldaRiaState.ListShown) -> Unit,
    private val onCompanyIdSelect: (CompanyId) -> Unit,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val onStateSelect: (ContentShown) -> Unit,
    private val onGroupSelect: (ContentShown) -> Unit,
    private val onOpportunityClick: (Opportunity) -> Unit
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The padding is applied to the outer box, so the forwarded content is laid out inside the
        // inset area rather than receiving the padding itself.
        val modifier = Modifier.padding(padding)
        BoxWithConstraints(
            modifier = modifier
        ) {
            // Arguments are passed by position, not by name, so their sequence must match
            // CompanyDetailContent2's parameter list exactly; swapping two callbacks of the same
            // function type, such as onPrimaryAction and onSecondaryAction, would still compile
            // but wire up the wrong handler.
            CompanyDetailContent2(
                parentScrollState,
                uiState,
                onCompanyNameClick,
                onUrlClick,
                onDismiss,
                onAction,
                onItemClick,
                formatter,
                localeSetting,
                onEmailClick,
                onTagClick,
                onNoteClick,
                onMemoSave,
                onRefresh,
                onCardClick,
                onCompanyInfoClick,
                onNewsClick,
                onEventClick,
                onBackClick,
                onFamiliarUserClick,
                onMoreClick,
                onTitleChange,
                onSearchQueryChange,
                onFilterChange,
                onReload,
                tabState,
                onSelectionChange,
                onContactClick,
                onCompanyIdClick,
                onContactSelect,
                onCompanyIdSelect,
                onPrimaryAction,
                onSecondaryAction,
                onStateSelect,
                onGroupSelect,
                onOpportunityClick
            )
        }
    }
}
