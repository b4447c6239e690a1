package common

// The base activity of the search result screens (the app's injecting base activity).
typealias BaseSearchResultActivity = base.BaseActivity
