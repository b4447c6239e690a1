package app.di5

import android.content.Context
import app.background.WorkRunner
import dagger.internal.Factory as DependencyFactory

class InstanceFactory : DependencyFactory<WorkRunner> {
    companion object {
        @JvmStatic
        fun provideInstance(module: BulkResignedNotificationModel, context: Context): WorkRunner {
            // Provides the WorkRunner that WorkRunner.getInstance returns for this context.
            return WorkRunner.getInstance(context)
        }
    }
}
