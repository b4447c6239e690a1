package app.work

/** The decompiled lambdas' base class: the header, photo grid and pin-code completion classes pass their arity. */
typealias ContentSection = kotlin.jvm.internal.Lambda<Unit>
