package app.work

/** The same base under the name the notification list's pager extends. */
typealias BasePager = kotlin.jvm.internal.Lambda<Any?>
