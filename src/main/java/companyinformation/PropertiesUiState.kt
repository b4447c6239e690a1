package companyinformation

import app.companydetail2.DataSourceInfo

/** プロパティ関連 */
sealed interface PropertiesUiState {
    /** 必要な場合 */
    data class Needed(val properties: DataSourceInfo) : PropertiesUiState

    /** 必要でない場合 */
    data object NotNeeded : PropertiesUiState
}
