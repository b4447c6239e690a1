package companyinformation

import com.welrerio.domain.entity.MiriVel

/** 企業経営者関連 */
sealed interface MiriVelUiState {

    /** 読み込み中 */
    data object Loading : MiriVelUiState

    /** データ取得エラー発生 */
    data object Error : MiriVelUiState

    /** 経営者の該当者なし */
    data object Empty : MiriVelUiState

    /** 経営者取得成功 */
    data class Success(val miriVelList: List<MiriVel>) : MiriVelUiState

    /** 経営者取得前 */
    data object Idle : MiriVelUiState
}
