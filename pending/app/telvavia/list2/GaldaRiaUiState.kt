package app.telvavia.list2

/**
 * 名刺リスト画面の状態
 */
data class GaldaRiaUiState(
    val bizCardsState: GaldaRiaState,
    val isCompanyResearchEnabled: Boolean,
    val telvaViaCandidatesCount: Int?,
)
