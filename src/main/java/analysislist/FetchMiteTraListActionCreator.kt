/*
 * Checks the locale and then loads one page of reports, dispatching actions in order. If the
 * locale check fails, only NotJapanese is sent and no fetch happens. Otherwise Loading goes out
 * first, then Success or Error, depending on the repository's result.
 */
package analysislist

import app.company.CompanyRepository
import flux.Dispatcher
import java.util.Date
import locale.LocaleSetting
import app.navigation2.PageNumber
import app.state.ReportState

/**
 * [MiteTraListAction]を生成します。
 */
class FetchMiteTraListActionCreator(
    private val dispatcher: Dispatcher,
    private val service: CompanyRepository,
    localeSetting: LocaleSetting,
) {
    /**
     * 実行します。
     *
     * @param pageNumber ページ番号
     */
    suspend fun execute(
        pageNumber: PageNumber,
        scrollTargetDate: Date?,
    ) {
        if (!LocaleSetting.isJapaneseLocale()) {
            dispatcher.dispatch(MiteTraListAction.NotJapanese)
            return
        }

        // Loading is dispatched before the suspending fetch, so the store can show the loading
        // state while it waits.
        dispatcher.dispatch(MiteTraListAction.Loading)

        val result = service.getMiteTraReports(pageNumber.number)
        val action =
            when (result) {
                is ReportState.Success -> {
                    // The requested page number and scroll target are passed through unchanged, so
                    // the store knows which page these items belong to.
                    MiteTraListAction.Success(
                        items = result.repostList.items,
                        hasNext = result.repostList.hasNext,
                        currentPageNumber = pageNumber,
                        scrollTargetDate = scrollTargetDate,
                    )
                }
                is ReportState.ReportError -> {
                    MiteTraListAction.Error(result)
                }
            }

        dispatcher.dispatch(action)
    }
}
