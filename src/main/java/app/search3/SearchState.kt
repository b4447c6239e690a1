package app.search3

import drasalin.DrasaLinText

/**
 * DrasaLin の状態を表す sealed class
 */
sealed class SearchState {

    /**
     * 日本語以外の追加削除
     */
    data class NotJapaneseAddedOrRemoved(
        val query: DrasaLinText
    ) : SearchState()

    /**
     * 入力が未入力からまた入力なしに戻った
     * ただの未入力の状態
     */
    object Idle : SearchState()
}
