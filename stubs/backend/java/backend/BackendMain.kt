// Part of the backend stand-in (see BackendServer): the start command's entry point. Starts the server on the
// port given as the first argument or -Dbackend.port (default 8034) and serves until the process ends:
//   mvn -o -q test-compile exec:java -Dexec.mainClass=backend.BackendMain -Dexec.classpathScope=test -Dbackend.port=8034
package backend

object BackendMain {
    @JvmStatic
    fun main(args: Array<String>) {
        val backend = BackendServer.start((args.firstOrNull() ?: System.getProperty("backend.port", "8034")).toInt())
        println("backend stand-in at ${backend.baseUrl} (-D${BackendServer.BASE_URL_PROPERTY}=${backend.baseUrl})")
        Thread.currentThread().join()
    }
}
