/*
 * Wraps one untyped value and serves it through three interfaces by casting: as the Context held
 * by a ContextModule, as a String, or as the first item collected from a FetchSource's wrapped
 * state.
 */
package app.dispatch2

import android.content.Context
import app.fetch.Fetcher
import app.flow.collectFirst
import app.inject.ValueFactory
import app.inject.module.ContextModule
import kotlin.coroutines.Continuation
import app.source.FetchSource
import app.source.StateWrapper
import app.text.TextSource

open class ContextHolder(
  val value: Any
) : ValueFactory, TextSource, Fetcher {

  constructor() : this(ArrayDeque<Any>())

  override fun get(): Any? = (value as ContextModule).context as Context

  override fun text(): String = value as String

  override fun fetch(continuation: Continuation<Any?>): Any? =
    collectFirst(StateWrapper((value as FetchSource).state), continuation)
}
