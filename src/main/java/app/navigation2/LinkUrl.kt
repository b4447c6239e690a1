package app.navigation2

/**
 * A link the app was opened with, as its URL text. The link parsers (DradeNorParam.UriParser,
 * Permalink, VirtualCardLink) read it.
 */
data class LinkUrl(val url: String)
