package app.telvavia.flux

import action.PayloadAction

/**
 * Covariant T lets CreateTelvaViaState<Unit> pass as CreateTelvaViaState<Any>; payloads default to
 * Unit.
 */
sealed interface CreateTelvaViaState<out T> : PayloadAction<T> {
  /** 編集名刺の作成中 */
  data class Loading(override val payload: Unit = Unit) : CreateTelvaViaState<Unit>

  /** 編集名刺の作成成功 */
  data class Success(override val payload: Unit = Unit) : CreateTelvaViaState<Unit>
}
