package messagethread

import app.store.Action

/**
 * ビジネスカードメンションタップアクション
 */
data class TapMentionedTelvaViaAction(val telvaViaId: String) : Action
