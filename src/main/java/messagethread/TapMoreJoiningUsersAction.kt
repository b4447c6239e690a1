package messagethread

import app.mention.MentionUser
import app.store.Action

/**
 * グループチャット参加ユーザータップアクション
 */
data class TapMoreJoiningUsersAction(
    val joiningUsers: List<MentionUser>,
    val threadId: String?
) : Action
