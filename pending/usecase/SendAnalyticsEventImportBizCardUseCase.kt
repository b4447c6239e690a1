package usecase

import app.analytics.event.Tracker
import javax.inject.Inject

/** Sends the analytics events of the business card image import through the app's tracker. */
class SendAnalyticsEventImportBizCardUseCase @Inject constructor(
    private val tracker: Tracker,
)
