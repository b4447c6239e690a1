package messagethread

import app.store.Action

/**
 * ビジネスカードメンション選択完了アクション
 */
data class OnBackAfterBizCardsSelectedAction(val telvaViaIds: ArrayList<String>) : Action
