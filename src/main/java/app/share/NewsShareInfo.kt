package app.share

/**
 * What the custom tab of a news page shares: the news title and the text that goes with it.
 */
data class NewsShareInfo(
    val title: String,
    val shareText: String
)
