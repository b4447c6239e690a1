package companyinformation

import com.welrerio.domain.entity.CompanyV2

/** 企業情報関連 */
sealed interface CompanyV2UiState {
    /** 読み込み中 */
    data object Loading : CompanyV2UiState

    /** データ取得エラー発生 */
    data object Error : CompanyV2UiState

    /** 企業の該当なし */
    data object Empty : CompanyV2UiState

    /** 企業情報取得成功 */
    data class Success(
        val companyV2: CompanyV2,
        val isContractCountryJapan: Boolean,
    ) : CompanyV2UiState

    /** 企業情報取得前 */
    data object Idle : CompanyV2UiState
}
