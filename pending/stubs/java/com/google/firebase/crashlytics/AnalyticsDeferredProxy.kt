// Stand-in for Firebase Crashlytics' analytics proxy (com.google.firebase:firebase-crashlytics, which
// no registry here serves), as the shrinker-merged breadcrumb source and event logger call it. Until
// analytics is available (never, on this machine: there is no Analytics connector) breadcrumbs come
// from the disabled source, every handler registered meanwhile is kept for the source that would
// replace it, and events go to the logger that drops them.
package com.google.firebase.crashlytics

import android.os.Bundle
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.google.firebase.crashlytics.internal.analytics.UnavailableAnalyticsEventLogger
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource

class AnalyticsDeferredProxy {
    /** Where breadcrumbs come from: the disabled source, as analytics never becomes available here. */
    val breadcrumbSource: BreadcrumbSource = DisabledBreadcrumbSource()

    /** The handlers registered while breadcrumbs are off, kept for a source that would replace it. */
    val breadcrumbHandlerList: MutableList<BreadcrumbHandler> = ArrayList()

    /** Where events go: the logger that drops them, as analytics never becomes available here. */
    val analyticsEventLogger: AnalyticsEventLogger = UnavailableAnalyticsEventLogger()

    companion object {
        /** Logs the event [name] with [params] through [proxy]'s current event logger. */
        @JvmStatic
        fun b(proxy: AnalyticsDeferredProxy, name: String, params: Bundle?) {
            proxy.analyticsEventLogger.logEvent(name, params)
        }

        /** Registers [handler] with [proxy]'s current source, keeping it while that source is disabled. */
        @JvmStatic
        fun c(proxy: AnalyticsDeferredProxy, handler: BreadcrumbHandler) {
            synchronized(proxy) {
                if (proxy.breadcrumbSource is DisabledBreadcrumbSource) {
                    proxy.breadcrumbHandlerList.add(handler)
                }
                proxy.breadcrumbSource.registerBreadcrumbHandler(handler)
            }
        }
    }
}
