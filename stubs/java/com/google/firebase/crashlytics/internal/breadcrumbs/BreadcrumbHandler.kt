// Stand-in for Firebase Crashlytics' breadcrumb handler (com.google.firebase:firebase-crashlytics,
// which no registry here serves): takes one breadcrumb, a line that Crashlytics would attach to its
// next report.
package com.google.firebase.crashlytics.internal.breadcrumbs

fun interface BreadcrumbHandler {
    fun handleBreadcrumb(breadcrumb: String)
}
