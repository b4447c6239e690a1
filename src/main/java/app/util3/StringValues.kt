/*
 * Read-only view of names that map to lists of string values, with a flag saying whether name
 * lookup ignores case.
 */
package app.util3

interface StringValues {

    val caseInsensitive: Boolean

    fun get(name: String): String?

    fun getAll(name: String): List<String>?

    fun names(): Set<String>

    fun entries(): Set<Map.Entry<String, List<String>>>

    fun isEmpty(): Boolean

    /**
     * By default this loops over entries(), so an implementation only needs entries for forEach to
     * work.
     */
    fun forEach(body: (String, List<String>) -> Unit): Unit = entries().forEach { (key, value) -> body(key, value) }
}
