package companyinformation

/** 国際番号の確認画面に関するUI状況 */
sealed interface PrefixConfirmationUiState {

    /** 国際番号の確認画面を表示する必要がある状態 */
    data class Needed(val prefixedPhoneNumber: String, val phoneNumber: String) : PrefixConfirmationUiState

    /** 国際番号の確認画面を表示する必要がない状態 */
    data object NotNeeded : PrefixConfirmationUiState
}
