package app.recentlyviewed.flux

/** The recently viewed items' loader (app.recentlyviewed2.RecentlyViewedActionCreator). */
typealias RecentlyViewedActionCreator = app.recentlyviewed2.RecentlyViewedActionCreator
