package memoresult

/**
 * How saving a card's memo ended. Loading is a request the server asks to try again; Idle one
 * that was cancelled or ignored; Unknown every other refusal.
 */
sealed interface PostMemoResult {
    object Success : PostMemoResult
    object NotFound : PostMemoResult
    object Loading : PostMemoResult
    object Error : PostMemoResult
    object Idle : PostMemoResult
    object Unknown : PostMemoResult
}
