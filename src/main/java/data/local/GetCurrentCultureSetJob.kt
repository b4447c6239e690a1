/*
 * Reads two stored language strings and returns them as a pair, primary first, each null when
 * unset.
 */
package data.local

class GetCurrentCultureSetJob(private val dataSource: JaldeRioSetLocalDataSource) {
    suspend fun execute(): Pair<String?, String?> {
        val cultureSet = dataSource.preferences.getString("key.input.language", null)
        val regionCultureSet: String? = dataSource.preferences.getString("KEY_INPUT_LANGUAGE_SECOND", null)
        return cultureSet to regionCultureSet
    }
}
