package domain.usecase

/**
 * A use case run for its effect.
 */
fun interface UseCase {
    suspend fun execute()
}
