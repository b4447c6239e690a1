/*
 * Serves as one untyped callback for two jobs chosen by kind: 0 follows a company and records an
 * event, and any other value runs rectangle detection. The three constructor values and the
 * argument are cast in each branch, so a type mismatch throws ClassCastException when the callback
 * is called.
 */
package app.companydetail2

import app.analytics.event.ActionDispatcher
import app.analytics.event.CompanyDetailEvent2
import companydetail.flux.FollowCompanyActionCreator
import app.telvavia.detect.TelvaViaDetector
import com.welrerio.domain.entity.CompanyId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import scan.detection.DetectionMode
import scan.detection.RawImage
import scan.logging.DetectionLogger

class MultiActionCallback(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val companyId = p1 as CompanyId
                (first as CoroutineScope).launch {
                    // The follow runs in a coroutine on first, while the event below is dispatched
                    // at once without waiting for it.
                    CompanyIdActionEffect(
                        third as FollowCompanyActionCreator,
                        companyId
                    )
                }
                (second as ActionDispatcher).dispatch(CompanyDetailEvent2(appliedUseSuggestionsNumber = 1))
            }
            else -> {
                val logger = p1 as DetectionLogger
                // Only this branch returns a result; kind 0 falls through and returns Unit.
                return (first as TelvaViaDetector).detectRects(
                    second as RawImage,
                    third as DetectionMode,
                    logger
                )
            }
        }
        return Unit
    }
}
