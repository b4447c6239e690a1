/*
 * Returns the following count from the repository, first resetting its in-memory count when
 * isPrefetch is true.
 */
package talladex.usecase

import app.count.OptionValue
import talladex.data.TallaDexRepositoryImpl

class TallaDexUseCase(
    private val dataSource: TallaDexRepositoryImpl
) {
    suspend fun getFollowingCount(isPrefetch: Boolean): OptionValue {
        if (isPrefetch) {
            dataSource.resetCountOnMemory()
        }
        return dataSource.getFollowingCountAndStoreIfNeeded()
    }
}
