/*
 * Declares a single callback that receives one analytics event to process.
 */
package app.data.source

import app.analytics.AnalyticsEvent

interface AnalyticsEventHandler {
    fun handle(userBusiness: AnalyticsEvent)
}
