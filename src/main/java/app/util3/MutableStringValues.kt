/*
 * Declares a store where each name maps to a list of string values, read back through names,
 * entries and getAll.
 */
package app.util3

interface MutableStringValues {

    public fun names(): Set<String>

    public fun entries(): Set<Map.Entry<String, List<String>>>

    public fun getAll(name: String): List<String>?

    public fun append(name: String, value: String)

    public fun appendAll(name: String, values: Iterable<String>)
}
