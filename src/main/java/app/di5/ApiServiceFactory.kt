/*
 * Supplies the CompanySettingApi Retrofit interface for injection; get() takes a Retrofit from the
 * provider on each call and hands it to the static provideApiService, which @JvmStatic also
 * exposes to Java callers.
 */
package app.di5

import dagger.internal.Factory as DependencyFactory
import app.network.module.TelvaViaCoroutineDispatchers
import api.CompanySettingApi
import retrofit2.Retrofit
import javax.inject.Provider

class ApiServiceFactory(
    private val module: TelvaViaCoroutineDispatchers,
    private val retrofitProvider: Provider<Retrofit>,
) : DependencyFactory<CompanySettingApi> {
    override fun get(): CompanySettingApi = provideApiService(module, retrofitProvider.get())

    companion object {
        @JvmStatic
        fun provideApiService(module: TelvaViaCoroutineDispatchers, retrofit: Retrofit): CompanySettingApi {
            return retrofit.create(CompanySettingApi::class.java)
        }
    }
}
