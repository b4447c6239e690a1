package app.di5

import android.content.Context
import androidx.work.WorkManager as WorkRunner
import javax.inject.Provider
import dagger.internal.Factory as DependencyFactory

class InstanceFactory(
    private val module: BulkResignedNotificationModel,
    private val contextProvider: Provider<Context>,
) : DependencyFactory<WorkRunner> {
    override fun get(): WorkRunner = provideInstance(module, contextProvider.get())

    companion object {
        @JvmStatic
        fun provideInstance(module: BulkResignedNotificationModel, context: Context): WorkRunner {
            // Provides the WorkRunner that WorkRunner.getInstance returns for this context.
            return WorkRunner.getInstance(context)
        }
    }
}
