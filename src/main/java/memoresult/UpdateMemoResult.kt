package memoresult

/**
 * How saving a card's memo ended. Loading is a request the server asks to try again; Idle one
 * that was cancelled or ignored; Unknown every other refusal.
 */
sealed interface UpdateMemoResult {
    object Success : UpdateMemoResult
    object NotFound : UpdateMemoResult
    object Loading : UpdateMemoResult
    object Error : UpdateMemoResult
    object Idle : UpdateMemoResult
    object Unknown : UpdateMemoResult
}
