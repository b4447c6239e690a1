/*
 * Bundles four unrelated single-argument callbacks in one class, chosen by the id given at
 * construction. They register Koin factories, set a tutorial type on a builder, turn a Retrofit
 * response into a paged Result, and set placeholder and error images on a Coil request. Each
 * branch casts its argument with as, so a caller passing the wrong type gets a ClassCastException.
 */
package feature

import app.telvavia.registration.FenlaViaMapper
import fenlavia.FenlaViaScreenActionCreator
import fenlavia.FenlaViaStore
import telvavia.registration.StateUpdater
import com.welrerio.R
import app.onboarding.TutorialManager
import app.onboarding.TutorialDialogFragment
import coil.request.ImageRequest
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import paging.PageResult
import retrofit2.HttpException
import retrofit2.Response
import kotlin.Result as Outcome

/**
 * Several single-argument lambdas sharing one class; [id] selects which one runs.
 */
class FeatureLambda(private val id: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        // Any id other than 0, 1 or 2 takes the else branch, so negative or larger ids all
        // configure an image request.
        return when (id) {
            0 -> {
                val module = o as Module
                // factoryOf with a constructor reference makes Koin build a new instance on every
                // lookup, while the mapper factory below returns the same object each time.
                module.factoryOf(::FenlaViaStore)
                module.factory { FenlaViaMapper }
                module.factoryOf(::StateUpdater)
                module.factoryOf(::FenlaViaScreenActionCreator)
                Unit
            }
            1 -> {
                val builder = o as TutorialDialogFragment.TutorialBuilder
                builder.setType(TutorialManager.FeatureFlag.REGISTER_BIZ_CARD)
                Unit
            }
            2 -> {
                val response = o as Response<*>
                if (response.isSuccessful) {
                    // toBoolean is true only for "true" in any letter case, so a missing header,
                    // "TRUE" and "yes" give false, true and false.
                    val hasNextValue = response.headers()["X-Has-Next"]
                    val hasNext = if (hasNextValue != null) hasNextValue.toBoolean() else false
                    // A null body becomes an empty page; a non-list body throws here.
                    val body = response.body() as List<*>?
                    val list = body ?: emptyList<Any?>()
                    Outcome.success(PageResult(list, hasNext))
                } else {
                    // Error responses are returned as a failure holding the HttpException, not
                    // thrown.
                    Outcome.failure(HttpException(response))
                }
            }
            else -> {
                val builder = o as ImageRequest.Builder
                builder.placeholder(R.drawable.ic_company_logo_empty)
                builder.error(R.drawable.ic_company_logo_empty)
                // Returning the builder lets the caller keep chaining calls on it.
                builder
            }
        }
    }
}
