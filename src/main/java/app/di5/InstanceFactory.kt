/*
 * Supplies WorkManager for injection: get() resolves a Context from the provider on each call and
 * passes it to the static provideInstance, which @JvmStatic also exposes directly.
 */
package app.di5

import android.content.Context
import androidx.work.WorkManager
import javax.inject.Provider
import dagger.internal.Factory as DependencyFactory

class InstanceFactory(
    private val module: BulkResignedNotificationModel,
    private val contextProvider: Provider<Context>,
) : DependencyFactory<WorkManager> {
    override fun get(): WorkManager = provideInstance(module, contextProvider.get())

    companion object {
        @JvmStatic
        fun provideInstance(module: BulkResignedNotificationModel, context: Context): WorkManager {
            // Provides the WorkManager that WorkManager.getInstance returns for this context.
            return WorkManager.getInstance(context)
        }
    }
}
