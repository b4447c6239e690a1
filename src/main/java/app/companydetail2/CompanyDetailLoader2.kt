/*
 * Holds a string and passes it to the suspend action on load.
 */
package app.companydetail2

class CompanyDetailLoader2(
    private val action: suspend (String) -> Unit,
    private val data: String
) {
    suspend fun load() {
        action(data)
    }
}
