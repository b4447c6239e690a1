package shareholder

import app.company.detail2.InfoRowState
import option.Option

/**
 * Empty carries no data. ContentShown with every field absent is still a separate state from
 * Empty.
 */
sealed interface ShareholderContentState {
    object Empty : ShareholderContentState

    /**
     * Each row is optional on its own, so missing rows are omitted individually.
     */
    data class ContentShown(
        val legalPersonalityName: Option<InfoRowState>,
        val securityCode: Option<InfoRowState>,
        val securityMarkets: Option<InfoRowState>,
        val publicOffering: Option<InfoRowState>,
        val currentPeriodResultFiscalMonth: Option<InfoRowState>,
        val numberOfShareholders: Option<InfoRowState>,
        val shareholders: Option<ShareholdersWithInformation>,
        val planToGoPublic: Option<InfoRowState>,
        val plannedYearToGoPublic: Option<InfoRowState>,
    ) : ShareholderContentState
}
