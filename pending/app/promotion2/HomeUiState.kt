/*
 * Combines home screen and promotion state into the single value that PromotionReducer copies.
 */
package app.promotion2

data class HomeUiState(
    val homeScreenState: HomeScreenState,
    val promotionState: PromotionState2
)
