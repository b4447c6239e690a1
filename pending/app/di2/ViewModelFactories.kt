/*
 * Produces view-side dependencies from one function class whose caseIndex picks the object that
 * invoke builds. Each call casts its arguments to a scope and a parameter holder. The API client,
 * the ItemSectionSource and the password-reset reducer and mapper are resolved from the scope. A
 * Middleware must be supplied in the parameters for every case but the first. In most cases the
 * middleware is forwarded to a scoped ActionDispatcher lookup, whose result the built holder or
 * store wraps.
 */
package app.di2

import app.network.client.ApiClientFactory
import collections.ArrayConversions
import dorvefen.flux.DorveFenStoreHolder
import errors.TypeMessages
import flux.ActionDispatcher
import flux.ItemSection
import flux.ItemSectionSource
import flux.Middleware
import functions.TwoArgFunction
import kotlin.jvm.internal.g0_2
import app.password.reset.PasswordResetViewPropertyMapper
import messaging.MessageThreadDispatcherHolder
import org.koin.core.error.DefinitionParameterException
import parameter.CreationExtras
import app.passwordreset.PasswordResetStore
import password.reset.PasswordResetReducer
import app.contacts.MessageApiClient
import scope.Scope2

// Builds the definition selected by caseIndex from the given scope and parameters.
class ViewModelFactories(@JvmField val caseIndex: Int) : TwoArgFunction {
    /**
     * Casting happens before the case is chosen, so even case 0, which ignores the parameters,
     * throws on arguments of the wrong type.
     */
    override fun invoke(first: Any?, second: Any?): Any {
        val scope = first as Scope2
        val parameters = second as CreationExtras
        // Any caseIndex outside 0 to 3, negatives included, builds a PasswordResetStore in the
        // else branch.
        return when (caseIndex) {
            // Only the client property of the resolved factory is passed to the message API
            // client.
            0 -> MessageApiClient(
                (scope.get(ApiClientFactory::class, null) as ApiClientFactory).client,
            )

            1 -> {
                // A missing Middleware parameter throws DefinitionParameterException naming the
                // Middleware class.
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
                // The middleware is passed to the ActionDispatcher definition as its only
                // parameter, in a freshly built parameter list.
                val dispatcher = scope.getWithParameters(
                    CreationExtras(ArrayConversions.toArrayList(arrayOf<Any>(middleware)), 2),
                    null,
                    ActionDispatcher::class,
                ) as ActionDispatcher
                DorveFenStoreHolder(dispatcher)
            }

            2 -> {
                // The ItemSectionSource is resolved before the Middleware parameter is checked, so
                // a missing middleware fails after that lookup. The middleware then goes to
                // ItemSection directly, with no dispatcher involved.
                val source = scope.get(ItemSectionSource::class, null) as ItemSectionSource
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
                ItemSection(source, middleware)
            }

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
                // As in case 1, the dispatcher is obtained by forwarding the required middleware;
                // only the holder type differs.
                val dispatcher = scope.getWithParameters(
                    CreationExtras(ArrayConversions.toArrayList(arrayOf<Any>(middleware)), 2),
                    null,
                    ActionDispatcher::class,
                ) as ActionDispatcher
                MessageThreadDispatcherHolder(dispatcher)
            }

            else -> {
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
                // The dispatcher is resolved before the reducer and mapper, so a failure in those
                // scope lookups happens after the dispatcher has been obtained.
                val dispatcher = scope.getWithParameters(
                    CreationExtras(ArrayConversions.toArrayList(arrayOf<Any>(middleware)), 2),
                    null,
                    ActionDispatcher::class,
                ) as ActionDispatcher
                // The reducer and the view-property mapper come from the scope rather than the
                // parameters, so callers supply only the middleware.
                val reducer = scope.get(PasswordResetReducer::class, null) as PasswordResetReducer
                val viewPropertyMapper =
                    scope.get(PasswordResetViewPropertyMapper::class, null) as PasswordResetViewPropertyMapper
                PasswordResetStore(dispatcher, reducer, viewPropertyMapper)
            }
        }
    }
}
