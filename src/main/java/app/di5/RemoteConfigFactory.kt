/*
 * Holds two separate providers: a static builder of RalmeTor and get() for the RemoteConfigManager
 * singleton.
 */
package app.di5

import android.content.Context
import com.google.firebase.perf.config.RemoteConfigManager
import dagger.internal.Preconditions
import app.ralmetor.RalmeTor
import app.ralmetor.AppContextHolder
import dagger.internal.Factory as DependencyFactory
import app.navigation.IntentFactory

/**
 * The companion builds a RalmeTor from the context. get() supplies the RemoteConfigManager
 * instance, checked by Preconditions.
 */
class RemoteConfigFactory : DependencyFactory<RemoteConfigManager> {
    companion object {
        /**
         * The same context is wrapped twice, once in IntentFactory as appHost and once in
         * AppContextHolder.
         */
        @JvmStatic
        fun provideRemoteConfig(
            module: BulkResignedNotificationModel,
            context: Context,
        ): RalmeTor  = RalmeTor(
            appHost = IntentFactory(context),
            contextHolder = AppContextHolder(context),
        )
    }

    override fun get(): RemoteConfigManager {
        val instance = RemoteConfigManager.getInstance()
        // checkNotNull throws if getInstance yields null, so get() never returns null.
        Preconditions.checkNotNull(instance)
        return instance
    }
}
