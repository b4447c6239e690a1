package weblink

/** A web link the app opens; its fragment (after '#') names the part of the page to show. */
data class LinkInfo(val url: String)
