package app.news.share

/** What a shared news item carries (app.share.NewsShareInfo). */
typealias NewsShareInfo = app.share.NewsShareInfo
