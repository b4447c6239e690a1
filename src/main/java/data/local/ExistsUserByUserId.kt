/*
 * Checks through the user DAO whether a stored user has this ID.
 */
package data.local

class ExistsUserByUserId constructor(
    private val source: SynchronizedUserLocalDataSource,
    private val userId: String
) {
    suspend operator fun invoke(): Boolean {
        return source.dao.existsById(userId)
    }
}
