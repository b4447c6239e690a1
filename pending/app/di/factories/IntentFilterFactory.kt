/*
 * Turns a fixed index into one of four behaviours behind a single two-argument call. Indices 0 to
 * 2 read the arguments as a Scope and InjectionParameters and pull the caller's DispatcherKey.
 * They resolve an ActionDispatcher bound to that key and pass it, together with scope services or
 * a passed StoreArgument, into a model. Any other index reads the arguments as an Intent and an
 * IconSelection.
 */
package app.di.factories

import android.content.Intent

import app.biz.details.ContactOverviewModel
import app.contactlist.usecase.ContactListUseCase
import app.network.api.ResultListener

import arrays.ArrayUtils

import com.welrerio.feature.virtualcard.main.zenvetro.icon.IconSelection

import common.NoResult

import flux.ActionDispatcher
import flux.DispatcherKey
import flux.StoreArgument

import functions.TwoArgFunction

import com.welrerio.domain.constant.Scope

import notification.CardholderModel
import notification.VirtualCardUpdatedByDigitizationNotificationModel

import org.koin.core.error.DefinitionParameterException

import injection.InjectionParameters

// Builds the dependency selected by [index]; the last index is a callback that ignores its arguments.
class IntentFilterFactory(@JvmField val index: Int): TwoArgFunction {
    override fun invoke(p1: Any, p2: Any): Any {
        when(index) {
            0 -> {
                val scope = p1 as Scope
                val it = p2 as InjectionParameters
                // Without a DispatcherKey among the parameters, the call throws
                // DefinitionParameterException naming the missing type, so callers must supply one
                // for indices 0 to 2.
                val key = it.findByType(DispatcherKey::class)
                    ?: throw DefinitionParameterException("No value found for type '${DispatcherKey::class.java.name}'")
                val values = arrayOf<Any>(key as DispatcherKey)
                // Only the key goes into the new list, so the dispatcher is resolved from a
                // single-value parameter set.
                val list = ArrayUtils.toArrayList(values)
                val actionDispatcher = scope.getWithParameters(InjectionParameters(list, 2), null,
                    ActionDispatcher::class) as ActionDispatcher
                // Both services come from the scope with no parameters, after the dispatcher has
                // been resolved.
                val contactListUseCase = scope.get(ContactListUseCase::class, null) as ContactListUseCase
                val switchListener = scope.get(ResultListener::class, null) as ResultListener
                return ContactOverviewModel(contactListUseCase, actionDispatcher, switchListener) }
            1 -> {
                val scope = p1 as Scope
                val it = p2 as InjectionParameters
                val key = it.findByType(DispatcherKey::class)
                    ?: throw DefinitionParameterException("No value found for type '${DispatcherKey::class.java.name}'")
                val values = arrayOf<Any>(key as DispatcherKey)
                val list = ArrayUtils.toArrayList(values)
                val actionDispatcher = scope.getWithParameters(InjectionParameters(list, 2), null,
                    ActionDispatcher::class) as ActionDispatcher
                // Unlike index 0, this model takes no ContactListUseCase.
                val switchListener = scope.get(ResultListener::class, null) as ResultListener
                return VirtualCardUpdatedByDigitizationNotificationModel(actionDispatcher, switchListener) }
            2 -> {
                val scope = p1 as Scope
                val it = p2 as InjectionParameters
                val key = it.findByType(DispatcherKey::class)
                    ?: throw DefinitionParameterException("No value found for type '${DispatcherKey::class.java.name}'")
                val values = arrayOf<Any>(key as DispatcherKey)
                val list = ArrayUtils.toArrayList(values)
                val actionDispatcher = scope.getWithParameters(InjectionParameters(list, 2), null,
                    ActionDispatcher::class) as ActionDispatcher
                // StoreArgument must also be passed by the caller. It is searched only after the
                // dispatcher exists, so a missing one still costs that lookup.
                val d = it.findByType(StoreArgument::class)
                    ?: throw DefinitionParameterException("No value found for type '${StoreArgument::class.java.name}'")
                return CardholderModel(actionDispatcher, d as StoreArgument) }
            else -> {
                // The casts still check types: arguments of any other type throw
                // ClassCastException before NoResult is returned.
                p1 as Intent
                p2 as IconSelection
                return NoResult
            }
        }
    }
}
