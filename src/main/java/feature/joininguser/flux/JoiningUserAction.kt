package feature.joininguser.flux

import app.message.common.MessageUserModel
import event.Action
import java.util.ArrayList

/**
 * The store maps Idle to Initial, Failure to Empty, Success to Success and Retry to Error.
 */
sealed interface JoiningUserAction : Action {

    /**
     * 初期化
     */
    object Idle : JoiningUserAction

    /**
     * トークルーム情報の取得失敗
     */
    object Failure : JoiningUserAction

    /**
     * トークルーム情報の取得成功
     * @property joinedUser トークルームに参加しているユーザーのリスト
     */
    data class Success(val joinedUser: ArrayList<MessageUserModel>) : JoiningUserAction

    /**
     * トークルーム情報の取得中にエラー発生
     */
    object Retry : JoiningUserAction
}
