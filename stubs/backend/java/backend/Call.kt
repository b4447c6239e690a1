// Part of the backend stand-in (see BackendServer): one request as the server received it, and the reply to it.
package backend

import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

class Call(
    val method: String,
    val rawPath: String,
    val path: String,
    val query: Map<String, List<String>>,
    val headers: Map<String, List<String>>,
    val body: ByteArray,
    val contentType: String?,
) {
    /** Path variables of the matched route, e.g. {id}. */
    var params: Map<String, String> = emptyMap()

    /** The signed-in user, for routes that need a token. */
    var userId: String? = null

    fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, true) }?.value?.firstOrNull()

    fun param(name: String): String = params.getValue(name)

    fun queryParam(name: String): String? = query[name]?.firstOrNull()

    /** Fields of a form-encoded body (@FormUrlEncoded / @Field). */
    val form: Map<String, List<String>> by lazy {
        if (contentType?.startsWith("application/x-www-form-urlencoded") == true) parse(String(body)) else emptyMap()
    }

    fun field(name: String): String = form[name]?.firstOrNull() ?: throw BadRequest("field $name is missing")

    fun fieldOrNull(name: String): String? = form[name]?.firstOrNull()

    /** A JSON body (@Body) as maps, lists, strings, numbers and booleans. */
    fun json(store: BackendStore): Any? = if (body.isEmpty()) null else store.json.fromJson(String(body))

    companion object {
        fun read(exchange: HttpExchange, root: String): Call {
            val uri = exchange.requestURI
            val rawPath = uri.rawPath
            return Call(
                method = exchange.requestMethod,
                rawPath = rawPath,
                path = URLDecoder.decode(rawPath.removePrefix(root), "UTF-8"),
                query = parse(uri.rawQuery ?: ""),
                headers = exchange.requestHeaders.toMap(),
                body = exchange.requestBody.readBytes(),
                contentType = exchange.requestHeaders.getFirst("Content-Type"),
            )
        }

        private fun parse(text: String): Map<String, List<String>> = text.split('&').filter { it.isNotEmpty() }
            .map { it.split('=', limit = 2) }
            .groupBy({ URLDecoder.decode(it[0], "UTF-8") }, { URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") })
    }
}

class Reply(val status: Int, val body: Any?, val headers: Map<String, String> = emptyMap()) {
    fun send(exchange: HttpExchange, json: com.squareup.moshi.JsonAdapter<Any>) {
        headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        val bytes = when (body) {
            null -> ByteArray(0)
            is Page -> body.html.toByteArray()
            is ByteArray -> body
            else -> json.toJson(body).toByteArray()
        }
        if (body != null && body !is ByteArray) exchange.responseHeaders.add("Content-Type", if (body is Page) "text/html; charset=UTF-8" else "application/json; charset=UTF-8")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }

    companion object {
        fun ok(body: Any?) = Reply(200, body)

        fun noContent() = Reply(204, null)

        /** A web page (what a browser or WebView shows, e.g. the SSO sign-in page). */
        fun page(status: Int, html: String) = Reply(status, Page(html))

        /** A redirect ([status] 302 or 303) to [location]. */
        fun redirect(status: Int, location: String) = Reply(status, null, mapOf("Location" to location))

        /** The app's ApiError body: statusCode, message and a list of {code, field, detail}. */
        fun error(status: Int, code: String, message: String?, field: String? = null, detail: Map<String, String>? = null) =
            Reply(
                status,
                mapOf(
                    "statusCode" to status,
                    "message" to message,
                    "error" to listOf(mapOf("code" to code, "field" to field, "detail" to detail)),
                ),
            )

        fun notFound(what: String, id: String) = error(404, "NOT_FOUND", "$what $id not found", field = "id")
    }
}

/** An HTML body, sent as it is. */
class Page(val html: String)
