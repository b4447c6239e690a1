package talladex.usecase

import app.option.OptionValue
import talladex.data.TallaDexRepositoryImpl

internal class TallaDexUseCase(
    private val dataSource: TallaDexRepositoryImpl
) {
    suspend fun getFollowingCount(isRequestedAfterUpdatingTelvaVia: Boolean): OptionValue<Long?> {
        if (isRequestedAfterUpdatingTelvaVia) {
            // Cleared first so the following read cannot return a count cached before the card was
            // updated.
            dataSource.resetCountOnMemory()
        }
        return dataSource.getFollowingCountAndStoreIfNeeded()
    }
}
