/*
 * Coroutine body that starts the list load from page 1. It passes the activity's current target
 * date, which may be null, to the activity's fetch action creator.
 */
package mitetra

import analysislist.FetchMiteTraListActionCreator
import com.welrerio.feature.financial_analysis.analysislist.MiteTraListActivity
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import app.navigation2.PageNumber

public class LoadFirstPageCoroutine(
    private val miteTraListActivity: MiteTraListActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val fetchActionCreator: FetchMiteTraListActionCreator = miteTraListActivity.fetchActionCreator
        val targetDate: Date? = miteTraListActivity.getTargetDate()
        fetchActionCreator.execute(PageNumber(1), targetDate)
    }
}
