/*
 * Acts as one function object whose constructor-fixed index picks which of five branches runs on
 * each call. Branches 0 to 3 read the two arguments as a Scope and InjectionParameters and build a
 * model or filter. Most of them first resolve an ActionDispatcher keyed by the caller's
 * DispatcherKey. Every other index reads the arguments as two strings and returns a Boolean.
 */
package app.di.factories

import app.biz.titlebar.LeftBackModel
import app.passwordreset.PasswordResetStore
import app.passwordreset.ResetPasswordActionCreator

import arrays.ArrayUtils

import dorvefen.HeaderFilter

import flux.ActionDispatcher
import flux.DispatcherKey
import flux.Environment

import functions.TwoArgFunction

import http.HeaderNames

import com.welrerio.domain.constant.Scope

import notification.NotificationActionModel

import org.koin.core.error.DefinitionParameterException

import injection.InjectionParameters

import service.PasswordResetService

// Builds the dependency selected by [index]; the last index filters out the Content-Length header.
class HeaderFilterFactory(@JvmField val index: Int): TwoArgFunction {
    override fun invoke(p1: Any, p2: Any): Any {
        // Any index other than 0 to 3, negative ones included, falls into the header branch.
        when(index) {
            0 -> {
                val scope = p1 as Scope
                val it = p2 as InjectionParameters
                // A missing DispatcherKey fails here with DefinitionParameterException, before
                // anything is resolved from the scope.
                val key = it.findByType(DispatcherKey::class)
                    ?: throw DefinitionParameterException("No value found for type '${DispatcherKey::class.java.name}'")
                val values = arrayOf<Any>(key as DispatcherKey)
                // The key is rewrapped alone in fresh parameters, so the dispatcher lookup sees
                // only it and none of the caller's other values.
                val actionDispatcher = scope.getWithParameters(InjectionParameters(ArrayUtils.toArrayList(values), 2),
                    null, ActionDispatcher::class) as ActionDispatcher
                return HeaderFilter(actionDispatcher) }
            1 -> {
                val scope = p1 as Scope
                p2 as InjectionParameters
                // Needs no passed parameters; only Environment comes from the scope.
                return LeftBackModel(scope.get(Environment::class, null) as Environment) }
            2 -> {
                val scope = p1 as Scope
                val it = p2 as InjectionParameters
                val key = it.findByType(DispatcherKey::class)
                    ?: throw DefinitionParameterException("No value found for type '${DispatcherKey::class.java.name}'")
                val values = arrayOf<Any>(key as DispatcherKey)
                val actionDispatcher = scope.getWithParameters(InjectionParameters(ArrayUtils.toArrayList(values), 2),
                    null, ActionDispatcher::class) as ActionDispatcher
                return NotificationActionModel(actionDispatcher) }
            3 -> {
                val scope = p1 as Scope
                val it = p2 as InjectionParameters
                val key = it.findByType(DispatcherKey::class)
                    ?: throw DefinitionParameterException("No value found for type '${DispatcherKey::class.java.name}'")
                val values = arrayOf<Any>(key as DispatcherKey)
                val actionDispatcher = scope.getWithParameters(InjectionParameters(ArrayUtils.toArrayList(values), 2),
                    null, ActionDispatcher::class) as ActionDispatcher
                // Looked up after the dispatcher is resolved, so a missing PasswordResetStore
                // fails only once that resolution has already run.
                val stateUpdater = it.findByType(PasswordResetStore::class)
                    ?: throw DefinitionParameterException("No value found for type '${PasswordResetStore::class.java.name}'")
                val store = stateUpdater as PasswordResetStore
                return ResetPasswordActionCreator(actionDispatcher,
                    scope.get(PasswordResetService::class, null) as PasswordResetService, store) }
            else -> {
                val name = p1 as String
                p2 as String
                val headers = HeaderNames.list
                // Case is ignored, so "content-length" and "CONTENT-LENGTH" both give false, while
                // "Accept" gives true.
                return !name.equals("Content-Length", true)
            }
        }
    }
}
