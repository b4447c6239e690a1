package web

/** Joins a URL and an encoded query string that starts with "?". */
object UrlJoiner {
    fun join(url: String, query: String): String = url + query
}
