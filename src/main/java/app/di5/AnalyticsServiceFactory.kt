package app.di5

import dagger.internal.Preconditions
import dagger.internal.Factory as DependencyFactory
import app.network.module.TelvaViaCoroutineDispatchers
import com.google.firebase.perf.config.ConfigResolver
import api.UserApi
import retrofit2.Retrofit

/**
 * The companion provides UserApi through Retrofit. get() supplies the ConfigResolver
 * instance.
 */
class AnalyticsServiceFactory : DependencyFactory<ConfigResolver> {
    companion object {
        @JvmStatic
        fun provideApiService(module: TelvaViaCoroutineDispatchers, retrofit: Retrofit): UserApi {
            return retrofit.create(UserApi::class.java)
        }
    }

    override fun get(): ConfigResolver {
        val settings = ConfigResolver.getInstance()
        // The instance is passed through Preconditions.requireNonNull before it is returned.
        Preconditions.checkNotNull(settings)
        return settings
    }
}
