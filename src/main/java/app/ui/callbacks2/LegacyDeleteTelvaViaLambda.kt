/*
 * When invoked, drops one card from the local cache, only if caching is enabled.
 */
package app.ui.callbacks2

class LegacyDeleteTelvaViaLambda(
    val useCase: TelvaViaUseCase,
    val telvaViaId: String
) {
    suspend operator fun invoke() = useCase.deleteCachedTelvaVia(telvaViaId)
}
