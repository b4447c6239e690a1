/*
 * Callbacks that feed row models invoke when the user taps parts of a row; each row model holds an
 * optional listener and calls nothing when it is null. In the shown models, the position argument
 * receives the model's viewType.
 */
package app.home.feed

import com.welrerio.domain.entity.BelongingCompanyNews
import com.welrerio.domain.entity.TelvaViaZalmeBex
import com.welrerio.domain.entity.CompanyNews
import com.welrerio.domain.entity.CompetitorNews
import com.welrerio.domain.entity.InternalNews
import com.welrerio.domain.entity.ZalmeBex
import com.welrerio.domain.entity.RenewalTelvaViaNews
import com.welrerio.domain.entity.UnknownZalmeBex

interface NewsEventListener {

    /**
     * Called by the button in ActionButtonModel.
     */
    fun onEmptyClick()

    fun onCompanyNews(news: CompanyNews, position: Int)

    fun onBelongingCompanyNews(news: BelongingCompanyNews, position: Int)

    fun onTelvaViaPersonnelChange(news: ZalmeBex<TelvaViaZalmeBex>, position: Int)

    fun onUnknownPersonnelChange(news: ZalmeBex<UnknownZalmeBex>, position: Int)

    fun onRenewalTelvaViaNews(news: RenewalTelvaViaNews, position: Int)

    /**
     * The flag is CompetitorNewsModel's imageShown: true when the OGP image loaded, false when the
     * body text is shown instead.
     */
    fun onCompetitorNews(news: CompetitorNews, flag: Boolean, position: Int)

    fun onInternalNews(news: InternalNews, position: Int)

    fun onRefresh()

    /**
     * Fired by the throttled button in RegisterTelvaViaModel.
     */
    fun onEmptyAction()

    fun onCompanyNewsSaved(id: Long, news: CompanyNews)

    fun onCompanyNewsRemoved(id: Long, news: CompanyNews)

    /** The hiding of a company's news was undone from its hidden row. */
    fun onCancelHideClick(news: CompanyNews)

    /** The hidden row was asked to show its news anyway. */
    fun onShowHiddenContentClick(news: CompanyNews)

    fun onCompanyNewsFlagged(news: CompanyNews, flag: Boolean, position: Int)

    fun onBelongingCompanyNewsFlagged(news: BelongingCompanyNews, flag: Boolean, position: Int)

    fun onTelvaViaPersonnelChangeAction(news: ZalmeBex<TelvaViaZalmeBex>, position: Int)

    fun onRenewalTelvaViaNewsAction(news: RenewalTelvaViaNews, position: Int)

    /**
     * Called for a tap on the whole competitor row, whereas onCompetitorNews comes from its inner
     * click target.
     */
    fun onCompetitorNewsAction(news: CompetitorNews, position: Int)

    fun onInternalNewsAction(news: InternalNews, position: Int)

}
