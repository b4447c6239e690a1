// Stand-in for Firebase Crashlytics' breadcrumb source (com.google.firebase:firebase-crashlytics,
// which no registry here serves): something that hands its breadcrumbs to the handler registered
// with it.
package com.google.firebase.crashlytics.internal.breadcrumbs

interface BreadcrumbSource {
    fun registerBreadcrumbHandler(breadcrumbHandler: BreadcrumbHandler)
}

/** The source in place until analytics is available: it sends nothing. */
class DisabledBreadcrumbSource : BreadcrumbSource {
    override fun registerBreadcrumbHandler(breadcrumbHandler: BreadcrumbHandler) = Unit
}
