/*
 * Builds Koin definitions and a few two-argument lambdas, with kind choosing which one. Definition
 * kinds take the scope and the parameters, get their dependencies from the scope by class, and
 * construct a use case, repository or view model. Kinds 2 and 5 first require a ThreadParameter
 * among the passed parameters, use it to resolve a ThreadStore, and give that store to the view
 * model. The remaining kinds check their argument types and return false, a Pair, or a string key
 * for a paging item.
 */
package app.callbacks

import api.SettingsApi
import data.AccountDataSource
import data.AttachmentDataSource
import data.MessageDataSource
import data.ThreadDataSource
import messaging.MessageThreadViewModel
import org.koin.core.error.DefinitionParameterException
import paging.PagingListItem
import settings.SettingsRepository
import storage.SettingsStorage
import thread.ThreadParameter
import thread.ThreadStore
import threadlist.ThreadSummaryViewModel
import usecase.MessageThreadUseCase

class KoinDefinitionFactory(val kind: Int) : (Any?, Any?) -> Any? {
  override fun invoke(o: Any?, o1: Any?): Any? = when (kind) {
    0 -> {
      o as Int
      o1 as com.welrerio.domain.entity.Error
      // Any Int and Error pair yields false.
      false
    }
    1 -> {
      val scope = o as fi0.a_2
      o1 as ci0.a_2

      MessageThreadUseCase(
        scope.a(ThreadDataSource::class, null) as ThreadDataSource,
        scope.a(MessageDataSource::class, null) as MessageDataSource,
        scope.a(AttachmentDataSource::class, null) as AttachmentDataSource
      )
    }
    2 -> {
      val scope = o as fi0.a_2
      val parametersHolder = o1 as ci0.a_2

      // Without a ThreadParameter, the definition fails with DefinitionParameterException, naming
      // the expected type.
      val parameter = parametersHolder.b(ThreadParameter::class)
        ?: throw DefinitionParameterException("No value found for type '" + ThreadParameter::class.java.name + '\'')
      // The store is resolved with a new ParametersHolder that holds only the thread parameter.
      val store = scope.b(org.koin.core.parameter.ParametersHolder(arrayOf<Any?>(parameter as ThreadParameter).toMutableList()), null, ThreadStore::class) as ThreadStore

      ThreadSummaryViewModel(
        scope.a(MessageThreadUseCase::class, null) as MessageThreadUseCase,
        store,
        scope.a(AccountDataSource::class, null) as AccountDataSource
      )
    }
    3 -> {
      val scope = o as fi0.a_2
      o1 as ci0.a_2

      SettingsRepository(
        scope.a(SettingsApi::class, null) as SettingsApi,
        scope.a(SettingsStorage::class, null) as SettingsStorage
      )
    }
    4 -> {
      val integer = o as Int
      val list = o1 as List<*>

      // For example, 3 and a two-item list give Pair(3, list).
      Pair(integer, list)
    }
    5 -> {
      val scope = o as fi0.a_2
      val parameterHolder = o1 as ci0.a_2

      val parameter = parameterHolder.b(ThreadParameter::class)
        ?: throw DefinitionParameterException("No value found for type '" + ThreadParameter::class.java.name + '\'')
      val store = scope.b(org.koin.core.parameter.ParametersHolder(arrayOf<Any?>(parameter as ThreadParameter).toMutableList()), null, ThreadStore::class) as ThreadStore

      MessageThreadViewModel(store, scope.a(AccountDataSource::class, null) as AccountDataSource)
    }
    else -> {
      o as Int
      val item = o1 as PagingListItem

      // Content items are keyed by their id, while the Loading and Failure objects get fixed
      // string keys.
      val key = if (item is PagingListItem.Content) {
        item.id.value
      }
      else if (item == PagingListItem.Loading) {
        "pagingLoadingItem"
      }
      else if (item == PagingListItem.Failure) {
        "pagingErrorItem"
      }
      else {
        // Any other PagingListItem subtype throws instead of producing a key.
        throw NoWhenBranchMatchedException()
      }

      key
    }
  }
}
