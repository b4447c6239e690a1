package app.model.company

import java.util.ArrayList

/**
 * リアクション一覧画面ローディング状態
 */
sealed class ReactionLoadState {
    /**
     * ローディング完了かつ結果が1件以上
     */
    class Loaded(val items: ArrayList<Any>) : ReactionLoadState()

    /**
     * ローディング中
     */
    object Loading : ReactionLoadState()

    /**
     * エラー
     */
    object Error : ReactionLoadState()

    /**
     * 取得結果ゼロ件
     */
    object Empty : ReactionLoadState()
}
