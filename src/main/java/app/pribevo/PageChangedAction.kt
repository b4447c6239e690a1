package app.pribevo

import app.flux.action.Action

/**
 * ページ位置変更アクション
 *
 * @property newPage 新しいページの位置
 */
@JvmInline
value class PageChangedAction(
    val newPage: Int
) : Action
