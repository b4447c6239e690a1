package app.sharetitle

import app.share.NewsShareInfo

/**
 * What the custom tab of a news page that has only a title shares: the title, with no text of its
 * own beside it.
 */
fun NewsShareTitleInfo(title: String): NewsShareInfo = NewsShareInfo(title, "")
