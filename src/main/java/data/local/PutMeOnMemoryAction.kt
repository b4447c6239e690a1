/*
 * Delegates to the storage data source's refreshMe and suspends until it finishes.
 */
package data.local

class PutMeOnMemoryAction(
    private val meDataSource: StorageMeDataSource,
) {
    suspend operator fun invoke() {
        meDataSource.refreshMe()
    }
}
