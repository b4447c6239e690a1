package model

/** The news a launch names (app.telvavia.model.NewsItem), as NewsDispatcherActivity reads it. */
typealias NewsType = app.telvavia.model.NewsItem
