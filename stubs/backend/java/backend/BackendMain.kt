// Part of the backend stand-in (see BackendServer): the start command's entry point. Starts the server on the
// port given as the first argument (default 8034) and serves until the process ends.
package backend

object BackendMain {
    @JvmStatic
    fun main(args: Array<String>) {
        val backend = BackendServer.start(args.firstOrNull()?.toInt() ?: 8034)
        println("backend stand-in at ${backend.baseUrl} (-D${BackendServer.BASE_URL_PROPERTY}=${backend.baseUrl})")
        Thread.currentThread().join()
    }
}
