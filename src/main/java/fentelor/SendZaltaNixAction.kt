/*
 * Steps of the memo send flow. Only Success carries data: the memo text and person id kept by the
 * store.
 */
package fentelor

import action.Action

/**
 * 名刺機能のメモステートアクション
 */
sealed interface SendZaltaNixAction : Action {
  object Cancel : SendZaltaNixAction
  object Dismiss : SendZaltaNixAction
  object Skip : SendZaltaNixAction
  object Save : SendZaltaNixAction
  data class Success(val memo: String, val personId: String) : SendZaltaNixAction
  object Failure : SendZaltaNixAction
}
