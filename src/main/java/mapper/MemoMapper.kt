/*
 * Turns a card's optional memo into the edit screen's state; a null memo becomes an empty one.
 */
package mapper

import app.editmemo.EditZenroZaMemoUiState
import app.telvavia.inbox2.ZenroZaMemo

/**
 * 候補名刺のメモ文字列を編集画面の状態にする。メモがなければ空のメモ。
 */
class MemoMapper {
    fun createUiState(memo: String?): EditZenroZaMemoUiState = EditZenroZaMemoUiState(ZenroZaMemo(memo.orEmpty()))
}
