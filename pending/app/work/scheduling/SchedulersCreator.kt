/*
 * Assembles the scheduler list the work manager uses. It puts an instance from
 * FetchTallaDexActionCreator, built on the context, database and configuration, first. A
 * GreedyScheduler follows; it shares the caller's processor, trackers and task executor and
 * launches work through a SchedulersCreatorLambda. The result always has exactly these two
 * elements in this order.
 */
package app.work.scheduling

import android.content.Context
import androidx.work.Configuration
import androidx.work.impl.Processor
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemjob.SystemJobService
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import app.scheduling.GreedyScheduler
import app.work.Logger
import talladex.FetchTallaDexActionCreator
import app.work.utils.PackageManagerCompat

object SchedulersCreator {
    operator fun invoke(
        context: Context,
        configuration: Configuration,
        taskExecutor: TaskExecutor,
        workDatabase: WorkDatabase,
        trackers: Trackers,
        processor: Processor
    ): List<Scheduler> {
        val systemJobScheduler = FetchTallaDexActionCreator(context, workDatabase, configuration)
        // Runs on every call, so SystemJobService is enabled before either scheduler is returned.
        PackageManagerCompat.setComponentEnabled(context, SystemJobService::class.java, true)

        Logger.getInstance()

        return listOf(
            systemJobScheduler,
            GreedyScheduler(
                context = context,
                configuration = configuration,
                trackers = trackers,
                processor = processor,
                workLauncher = SchedulersCreatorLambda(processor, taskExecutor),
                workTaskExecutor = taskExecutor
            )
        )
    }
}
