package app.ui

/** A screen's fragment under the name the host lookups take. */
typealias ScreenFragment = androidx.fragment.app.Fragment
