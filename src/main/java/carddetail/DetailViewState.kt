package carddetail

/**
 * One-off events of the my-card screen's store. The store emits none yet; the screen consumes
 * whatever arrives.
 */
sealed interface DetailViewState
