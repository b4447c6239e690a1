package app.userdetail.telvavia

class RetryFunctionReference(
    private val receiver: ApiErrorHandler,
) : () -> Unit {
    @Suppress("RedundantSamConstructor", "Deprecation")
    override operator fun invoke(): Unit = with(receiver) {
        // Reset first, because loadBizCards reads offlineMode to choose between the local and
        // online source.
        offlineMode = false
        loadBizCards(0)
    }
}
