// Stand-in for the app's backend (the maker's HTTP API under ".../v34/", which can't be had): an in-memory HTTP
// server on localhost (JDK com.sun.net.httpserver). It serves the endpoints that the app's Retrofit interfaces call,
// stores what is posted in BackendStore and answers from it, and refuses what the app's error handlers expect
// (missing or unknown token: 401, unknown id: 404, wrong password: 400), with the ApiError body the app parses.
// Endpoint groups live one file each in package backend.endpoints; every class there that implements EndpointGroup
// is found on the class path and registered at start, so each part adds its endpoints in its own file.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import java.util.jar.JarFile

class BackendServer private constructor(val store: BackendStore) {
    private lateinit var server: HttpServer
    private val routes = mutableListOf<Route>()

    /** Every request as it arrived (method, path, headers, body), oldest first; a test may read it while requests arrive. */
    val requests: MutableList<Call> = java.util.concurrent.CopyOnWriteArrayList()

    /** Paths (under the API root, as the app calls them) whose calls fail, answered with the given status. */
    val failing: MutableMap<String, Int> = java.util.concurrent.ConcurrentHashMap()

    /** The API root the app's base URL setting takes, ending with '/' like the app's own. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}$API_ROOT"

    fun route(method: String, path: String, public: Boolean = false, handler: (Call) -> Reply) {
        routes += Route(method, path, public, handler)
    }

    /** Stops serving. The base URL setting keeps pointing here, so no later call falls back to the placeholder host. */
    fun stop() {
        server.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        val call = Call.read(exchange, API_ROOT)
        requests += call
        val status = failing[call.path]
        val reply = if (status != null) Reply.error(status, "FAILED", "failing ${call.path}") else try {
            dispatch(call)
        } catch (e: BadRequest) {
            Reply.error(400, "INVALID_PARAMETER", e.message)
        }
        reply.send(exchange, store.json)
    }

    private fun dispatch(call: Call): Reply {
        // a route path starting with '/' is taken from the host root (calls with an absolute @POST("/...") path)
        val candidates = routes.mapNotNull { r ->
            val path = if (r.absolute) call.rawPath else call.path.takeIf { call.rawPath.startsWith(API_ROOT) }
            path?.let { r.match(it) }?.let { r to it }
        }.sortedBy { it.second.size } // a literal segment wins over a path parameter (bizcards/convert over bizcards/{id})
        if (candidates.isEmpty()) return Reply.error(404, "NOT_FOUND", "no endpoint ${call.path}")
        val (route, params) = candidates.firstOrNull { it.first.method == call.method }
            ?: return Reply.error(405, "METHOD_NOT_ALLOWED", "${call.method} ${call.path}")
        call.params = params
        if (store.isVersionUnsupported(call.header("User-Agent"))) {
            return Reply.error(412, "FORCE_VERSION_UP", "this app version is no longer supported")
        }
        if (!route.public) {
            val token = call.header("Authorization")?.removePrefix("Bearer ")?.trim()
            call.userId = token?.let { store.userForToken(it) }
                ?: return Reply.error(401, "INVALID_ACCESS_TOKEN", "missing or unknown access token")
        }
        return route.handler(call)
    }

    private class Route(val method: String, path: String, val public: Boolean, val handler: (Call) -> Reply) {
        val absolute = path.startsWith("/")
        private val names = Regex("\\{(\\w+)}").findAll(path).map { it.groupValues[1] }.toList()
        private val regex = Regex(path.trim('/').split('/').joinToString("/") { seg ->
            if (seg.startsWith("{")) "([^/]+)" else Regex.escape(seg)
        })

        fun match(path: String): Map<String, String>? = regex.matchEntire(path.trim('/'))?.let { m ->
            names.zip(m.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }).toMap()
        }
    }

    companion object {
        /** The setting the app reads its API base URL from (app.di5.ApiBaseUrlProvider). */
        const val BASE_URL_PROPERTY = "welrerio.api.baseUrl"
        private const val API_ROOT = "/v34/"

        /** Starts on [port] (0: any free port) with every endpoint group on the class path, and points the app at it. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, store: BackendStore = BackendStore()): BackendServer {
            val backend = BackendServer(store)
            endpointGroups().forEach { it.register(backend) }
            backend.server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
                createContext("/") { backend.handle(it) }
                executor = Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
                start()
            }
            System.setProperty(BASE_URL_PROPERTY, backend.baseUrl)
            return backend
        }

        private fun endpointGroups(): List<EndpointGroup> {
            val pkg = "backend/endpoints"
            val loader = BackendServer::class.java.classLoader
            val names = sortedSetOf<String>()
            for (url in loader.getResources(pkg)) {
                when (url.protocol) {
                    "file" -> File(url.toURI()).list()?.forEach { names += it }
                    "jar" -> JarFile(url.path.substringAfter("file:").substringBefore("!")).use { jar ->
                        jar.entries().asSequence().map { it.name }
                            .filter { it.startsWith("$pkg/") && it.count { c -> c == '/' } == 2 }
                            .forEach { names += it.substringAfterLast('/') }
                    }
                }
            }
            return names.filter { it.endsWith(".class") && '$' !in it }
                .map { Class.forName("backend.endpoints." + it.removeSuffix(".class"), true, loader) }
                .filter { EndpointGroup::class.java.isAssignableFrom(it) }
                .map { it.getDeclaredConstructor().newInstance() as EndpointGroup }
        }
    }
}

/** One group of endpoints (one file in backend.endpoints, with a no-argument constructor). */
interface EndpointGroup {
    fun register(backend: BackendServer)
}

/** Thrown by a handler for a request it can't read; answered with 400 INVALID_PARAMETER. */
class BadRequest(message: String) : RuntimeException(message)
