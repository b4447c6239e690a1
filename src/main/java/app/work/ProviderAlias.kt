package app.work

/** The decompiled lambdas' base class under the name the call providers extend: they pass their arity. */
typealias Provider = kotlin.jvm.internal.Lambda<Any?>

/** The same base under the name the notification list's pager extends. */
typealias BasePager = kotlin.jvm.internal.Lambda<Any?>
