/*
 * Serves as a single factory function whose caseIndex selects what invoke produces. Four cases
 * build contact, notification and password-reset objects from a Scope2 and a CreationExtras. The
 * remaining case instead treats both arguments as ListPair values and merges the second into the
 * first. Notification models need a Middleware, and in one case an EffectSink, from the
 * parameters. The middleware is forwarded to a scoped ActionDispatcher lookup, while the clock and
 * state provider come straight from the scope.
 */
package app.di2

import app.network.client.ApiClientFactory
import collections.ArrayConversions
import common.ListPair
import errors.TypeMessages
import flux.ActionDispatcher
import flux.EffectSink
import flux.Middleware
import functions.TwoArgFunction
import kotlin.jvm.internal.g0_2
import app.password.reset.PasswordResetViewPropertyMapper
import messaging.DisabledVirtualCardUrlNotificationModel
import notification.ResignationNotificationModel
import org.koin.core.error.DefinitionParameterException
import parameter.CreationExtras
import app.contacts.ContactRemoteDataSource
import scope.Scope2
import state.StateProvider
import time.Clock

// Builds the definition selected by caseIndex; the last case merges two list pairs.
class ServiceFactories(@JvmField val caseIndex: Int) : TwoArgFunction {
    /**
     * The casts sit inside each branch because the else branch receives two ListPair values rather
     * than a scope and parameters; casting up front would break that case.
     */
    override fun invoke(first: Any?, second: Any?): Any {
        // Cases 0 to 3 build objects; any other value, negatives included, reaches the
        // list-merging branch.
        return when (caseIndex) {
            0 -> {
                val scope = first as Scope2
                val parameters = second as CreationExtras
                ContactRemoteDataSource(
                    (scope.get(ApiClientFactory::class, null) as ApiClientFactory).client,
                )
            }

            1 -> {
                val scope = first as Scope2
                val parameters = second as CreationExtras
                // Without a Middleware parameter this throws DefinitionParameterException naming
                // the Middleware class, before any scope lookup in this case runs.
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
                // The middleware travels to the ActionDispatcher definition inside a new
                // one-element parameter list, so that definition sees only the middleware.
                val dispatcher = scope.getWithParameters(
                    CreationExtras(ArrayConversions.toArrayList(arrayOf<Any>(middleware)), 2),
                    null,
                    ActionDispatcher::class,
                ) as ActionDispatcher
                val clock = scope.get(Clock::class, null) as Clock
                ResignationNotificationModel(dispatcher, clock)
            }

            2 -> {
                val scope = first as Scope2
                val parameters = second as CreationExtras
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
                // The EffectSink is checked only after the dispatcher has been resolved, so a
                // missing sink fails after the dispatcher lookup has already been performed.
                val sink = (
                    parameters.getOrNull(EffectSink::class)
                        ?: throw DefinitionParameterException(
                            TypeMessages.typeMessage(
                                g0_2.a,
                                EffectSink::class.java,
                                StringBuilder("No value found for type '"),
                                '\'',
                            ),
                        )
                    ) as EffectSink
                val getState = scope.get(StateProvider::class, null) as StateProvider
                val clock = scope.get(Clock::class, null) as Clock
                // The constructor order, sink then dispatcher then state provider then clock,
                // differs from the order in which the values were obtained.
                DisabledVirtualCardUrlNotificationModel(sink, dispatcher, getState, clock)
            }

            3 -> {
                val scope = first as Scope2
                val parameters = second as CreationExtras
                // No lookups are made here; the mapper is created directly.
                PasswordResetViewPropertyMapper()
            }

            else -> {
                // The target pair is changed in place: its first list must be mutable and receives
                // every element of the source's first list, e.g. [a] merged with [b, c] becomes
                // [a, b, c].
                val target = first as ListPair
                val source = second as ListPair
                (target.first as MutableList<Any?>).addAll(source.first as Collection<Any?>)
                // The source's second list may be null, in which case the target's second list is
                // left untouched; only when it is non-null must the target's second list be
                // mutable.
                val extra = source.second as List<Any?>?
                if (extra != null) {
                    (target.second as MutableList<Any?>).addAll(extra)
                }
                // The result is the mutation of target, so the branch returns Unit.
                Unit
            }
        }
    }
}
