package wn

// The card search screen's result tabs under the name the screen imports.
typealias SearchResultFragment = app.fragment2.SolbeRexResultFragment
