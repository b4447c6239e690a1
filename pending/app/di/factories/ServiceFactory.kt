/*
 * Resolves one of four objects selected by a fixed index, treating the first argument as the Scope
 * and the second as caller parameters. Three of the branches need a DispatcherKey. They repackage
 * it as the only parameter for an ActionDispatcher lookup and build a model around that
 * dispatcher. Index 1 builds from the scope's Environment alone.
 */
package app.di.factories

import app.biz.titlebar.LeftIconModel
import app.contactlist.usecase.ContactListUseCase
import app.network.api.ResultListener
import app.passwordreset.BirthdayLinksModel

import arrays.ArrayUtils

import dorvefen.ApexBalloonBinding

import flux.ActionDispatcher
import flux.DispatcherKey
import flux.Environment

import functions.TwoArgFunction

import com.welrerio.domain.constant.Scope

import app.navigation2.ResignedNotificationModel

import org.koin.core.error.DefinitionParameterException

import injection.InjectionParameters

// Builds the dependency selected by [index] from the scope and the passed parameters.
class ServiceFactory(@JvmField val index: Int): TwoArgFunction {
    override fun invoke(p1: Any, p2: Any): Any {
        val scope = p1 as Scope
        val it = p2 as InjectionParameters
        when(index) {
            0 -> {
                // Fails with DefinitionParameterException when the caller passed no DispatcherKey.
                val key = it.findByType(DispatcherKey::class)
                    ?: throw DefinitionParameterException("No value found for type '${DispatcherKey::class.java.name}'")
                val values = arrayOf<Any>(key as DispatcherKey)
                val actionDispatcher = scope.getWithParameters(InjectionParameters(ArrayUtils.toArrayList(values), 2),
                    null, ActionDispatcher::class) as ActionDispatcher
                // ContactListUseCase and then ResultListener are fetched from the scope after the
                // dispatcher is resolved.
                return ApexBalloonBinding(scope.get(ContactListUseCase::class, null) as ContactListUseCase,
                    actionDispatcher,
                    scope.get(ResultListener::class, null) as ResultListener) }
            1 -> {
                // The passed parameters are not consulted here, so this index works even without a
                // DispatcherKey.
                return LeftIconModel(scope.get(Environment::class, null) as Environment) }
            2 -> {
                val key = it.findByType(DispatcherKey::class)
                    ?: throw DefinitionParameterException("No value found for type '${DispatcherKey::class.java.name}'")
                val values = arrayOf<Any>(key as DispatcherKey)
                // Same key-to-dispatcher steps as index 0.
                val actionDispatcher = scope.getWithParameters(InjectionParameters(ArrayUtils.toArrayList(values), 2),
                    null, ActionDispatcher::class) as ActionDispatcher
                return ResignedNotificationModel(actionDispatcher) }
            else -> {
                // Any index above 2 or below 0 ends up here and builds BirthdayLinksModel.
                val key = it.findByType(DispatcherKey::class)
                    ?: throw DefinitionParameterException("No value found for type '${DispatcherKey::class.java.name}'")
                val values = arrayOf<Any>(key as DispatcherKey)
                val actionDispatcher = scope.getWithParameters(InjectionParameters(ArrayUtils.toArrayList(values), 2),
                    null, ActionDispatcher::class) as ActionDispatcher
                return BirthdayLinksModel(actionDispatcher) }
        }
    }
}
