/*
 * Builds one of several dependency definitions, chosen by the caseIndex fixed at construction,
 * each time the container calls invoke with a scope and a parameter holder. Shared services such
 * as the API client factory, clock and state provider are resolved from the scope. Middleware and
 * MessageThreadStore values must be supplied in the call's parameters. Where a dispatcher is
 * needed, the supplied middleware is forwarded into a scoped ActionDispatcher lookup, so the
 * parameters must carry it before that lookup can run.
 */
package app.di2

import app.network.client.ApiClientFactory
import collections.ArrayConversions
import app.contact.event.DorveFenStore
import errors.TypeMessages
import flux.ActionDispatcher
import flux.Middleware
import flux.MiddlewareChain
import functions.TwoArgFunction
import kotlin.jvm.internal.g0_2
import messagethread.MessageThreadStore
import messaging.MessageThreadStoreImpl
import middleware.LoggingMiddleware
import middleware.StoreMiddleware
import org.koin.core.error.DefinitionParameterException
import parameter.CreationExtras
import password.reset.PasswordResetReducer
import app.contacts.AccountsRemoteDataSource
import scope.Scope2
import state.StateProvider
import time.Clock

// Builds the definition selected by caseIndex from the given scope and parameters.
class DataFactories(@JvmField val caseIndex: Int) : TwoArgFunction {
    /**
     * Both arguments are cast before the case is chosen, so every case, including those that never
     * read the parameters, throws if the container passes something other than a Scope2 and a
     * CreationExtras.
     */
    override fun invoke(first: Any?, second: Any?): Any {
        val scope = first as Scope2
        val parameters = second as CreationExtras
        // Any caseIndex other than 0 to 3, negatives included, falls through to else and returns a
        // new PasswordResetReducer.
        return when (caseIndex) {
            // Only the client property of the resolved factory is handed to the data source; the
            // factory itself is not kept.
            0 -> AccountsRemoteDataSource(
                (scope.get(ApiClientFactory::class, null) as ApiClientFactory).client,
            )

            1 -> {
                // A missing Middleware parameter stops creation with DefinitionParameterException,
                // whose message begins "No value found for type '" and names the Middleware class.
                val middleware = (
                    parameters.getOrNull(Middleware::class)
                        ?: throw DefinitionParameterException(
                            TypeMessages.typeMessage(
                                g0_2.a,
                                Middleware::class.java,
                                StringBuilder("No value found for type '"),
                                '\'',
                            ),
                        )
                    ) as Middleware
                // The middleware is repacked into a fresh one-element parameter list, so the
                // ActionDispatcher definition receives it as its own parameter rather than reading
                // this call's parameters.
                val dispatcher = scope.getWithParameters(
                    CreationExtras(ArrayConversions.toArrayList(arrayOf<Any>(middleware)), 2),
                    null,
                    ActionDispatcher::class,
                ) as ActionDispatcher
                val clock = scope.get(Clock::class, null) as Clock
                DorveFenStore(dispatcher, clock)
            }

            // This case needs neither the scope nor the parameters: the chain is built from a
            // single LoggingMiddleware spread into the vararg constructor.
            2 -> MiddlewareChain(
                *arrayOf<StoreMiddleware>(LoggingMiddleware()),
            )

            // Two parameters are required here, and the order matters: the dispatcher lookup runs
            // before the MessageThreadStore parameter is checked, so a missing store is reported
            // only after that lookup has already happened.
            3 -> {
                val middleware = (
                    parameters.getOrNull(Middleware::class)
                        ?: throw DefinitionParameterException(
                            TypeMessages.typeMessage(
                                g0_2.a,
                                Middleware::class.java,
                                StringBuilder("No value found for type '"),
                                '\'',
                            ),
                        )
                    ) as Middleware
                val dispatcher = scope.getWithParameters(
                    CreationExtras(ArrayConversions.toArrayList(arrayOf<Any>(middleware)), 2),
                    null,
                    ActionDispatcher::class,
                ) as ActionDispatcher
                // The value passed to the implementation as its reducer is the MessageThreadStore
                // parameter, not a scope lookup.
                val reducer = (
                    parameters.getOrNull(MessageThreadStore::class)
                        ?: throw DefinitionParameterException(
                            TypeMessages.typeMessage(
                                g0_2.a,
                                MessageThreadStore::class.java,
                                StringBuilder("No value found for type '"),
                                '\'',
                            ),
                        )
                    ) as MessageThreadStore
                val getState = scope.get(StateProvider::class, null) as StateProvider
                MessageThreadStoreImpl(dispatcher, reducer, getState)
            }

            else -> PasswordResetReducer()
        }
    }
}
