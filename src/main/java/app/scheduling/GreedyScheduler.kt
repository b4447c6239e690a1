/*
 * Launches enqueued work in the default process once it is due. Work whose next run time lies
 * ahead goes to the library delay tracker, constrained work gets a constraint-listening job, and
 * the rest starts at once. Every launch takes a StartStopToken and arms a DelayedWorkTracker stop
 * timer. cancel, onExecuted and an unmet-constraint callback each drop the token and disarm that
 * timer. Callbacks also reach jobs and delayInfos, so lock guards them, and the processor listener
 * is added on the first main-process schedule or cancel.
 */
package app.scheduling

import android.content.Context
import android.text.TextUtils
import androidx.work.Configuration
import kotlinx.coroutines.Job
import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.constraints.OnConstraintsStateChangedListener as ConstraintsListener
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.listen
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.Scheduler
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import androidx.work.impl.StartStopTokens
import androidx.work.impl.model.WorkGenerationalId as WorkGenerationId
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.generationalId
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.background.greedy.DelayedWorkTracker as GreedyDelayedWorkTracker
import androidx.work.impl.utils.isDefaultProcess
import java.util.HashMap
import java.util.HashSet
import kotlin.math.max

class GreedyScheduler(
    val context: Context,
    val configuration: Configuration,
    trackers: Trackers,
    val processor: Processor,
    val launcher: WorkLauncher,
    val taskExecutor: TaskExecutor
) : Scheduler, ConstraintsListener, ExecutionListener {
    /**
     * Holds one constraint-listening job per generation, added in schedule and cancelled and
     * removed in onExecuted.
     */
    val jobs = HashMap<WorkGenerationId, Job>()
    val lock: Any = Any()

    val startStopTokens = StartStopTokens()

    /**
     * This is checked once, on the first schedule or cancel. null means not yet checked, and any
     * value other than true makes both calls return early.
     */
    var isMainProcess: Boolean? = null
    var registered = false
    /**
     * Holds the backoff baseline per generation. It is kept across reschedules, so the attempt
     * delta keeps growing, and it is dropped only when execution ends without a reschedule.
     */
    val delayInfos: HashMap<WorkGenerationId, DelayInfo> = HashMap()

    /**
     * This is the library tracker, given this scheduler. It holds specs until their next run time
     * and is cleared by workSpecId in cancel.
     */
    val delayScheduler: GreedyDelayedWorkTracker? =
        GreedyDelayedWorkTracker(this, configuration.runnableScheduler, configuration.clock)

    val delayedWorkTracker: DelayedWorkTracker =
        DelayedWorkTracker(configuration.runnableScheduler, launcher)

    val workConstraintsTracker =
        WorkConstraintsTracker(trackers)

    override fun hasLimitedSchedulingSlots() = false

    override fun cancel(workSpecId: String) {
        if (isMainProcess == null) {
            isMainProcess = isDefaultProcess(context, configuration)
        }
        if (isMainProcess != true) {
            Logger.get()
            return
        }
        if (!registered) {
            processor.addExecutionListener(this)
            registered = true
        }

        Logger.get()
        delayScheduler?.unschedule(workSpecId)
        // Removing by string id returns the tokens of every generation, possibly none, and each
        // one is stopped.
        val workTokens = startStopTokens.remove(workSpecId)
        workTokens.forEach { workToken: StartStopToken ->
            delayedWorkTracker.cancel(workToken)
            launcher.stopWork(workToken)
        }
    }

    /**
     * Frees the token and its stop timer and cancels that generation's constraint job. A retried
     * spec keeps its original baseline for the backoff sum.
     */
    override fun onExecuted(workGenerationalId: WorkGenerationId, needsReschedule: Boolean) {
        val workToken = startStopTokens.remove(workGenerationalId)
        workToken?.let { delayedWorkTracker.cancel(it) }

        val toCancel: Job? = synchronized(lock) { jobs.remove(workGenerationalId) }
        if (toCancel != null) {
            Logger.get()
            workGenerationalId.toString()
            toCancel.cancel(null)
        }
        if (!needsReschedule) {
            synchronized(lock) { delayInfos.remove(workGenerationalId) }
        }
    }

    /**
     * Specs that are not ENQUEUED, or whose generation already holds a token, are skipped. The
     * rest are routed by due time and constraints.
     */
    override fun schedule(vararg workSpecs: WorkSpec) {
        if (isMainProcess == null) {
            isMainProcess = isDefaultProcess(context, configuration)
        }
        if (isMainProcess != true) {
            Logger.get()
            return
        }
        if (!registered) {
            processor.addExecutionListener(this)
            registered = true
        }

        val constrainedCandidates = HashSet<WorkSpec>()
        val constrainedWorkSpecIds = HashSet<String>()

        workSpecs.forEach { workSpec: WorkSpec ->
            val id: WorkGenerationId = workSpec.generationalId()

            if (startStopTokens.contains(id)) return@forEach

            // For example, take a baseline of 2 attempts at time T. A spec at 9 attempts gives
            // max(9-2-5,0)=2, so launchTime is T+60000. At 6 attempts it stays T.
            val launchTime = synchronized(lock) {
                val id: WorkGenerationId = workSpec.generationalId()

                val time = delayInfos.getOrPut(id) {
                    DelayInfo(workSpec.runAttemptCount, configuration.clock.currentTimeMillis())
                }

                // Every attempt beyond the first five since tracking began adds 30 seconds of delay.
                max(workSpec.runAttemptCount - time.runAttemptCount - 5, 0) * 30000L + time.startTimeMillis
            }
            // The later of the spec's own next run time and the backoff time is used.
            val nextRunTime = max(workSpec.calculateNextRunTime(), launchTime)
            val now = configuration.clock.currentTimeMillis()
            if (workSpec.state === WorkInfo.State.ENQUEUED) {
                if (now < nextRunTime) {
                    delayScheduler?.schedule(workSpec, nextRunTime)
                } else if (workSpec.hasConstraints()) {
                    if (workSpec.constraints.requiresDeviceIdle()) {
                        // Ignore requests that have an idle mode constraint.
                        Logger.get()
                        workSpec.toString()
                    } else if (workSpec.constraints.contentUriTriggers.isNotEmpty()) {
                        // Ignore requests that have content uri triggers.
                        Logger.get()
                        workSpec.toString()
                    } else {
                        constrainedCandidates.add(workSpec)
                        constrainedWorkSpecIds.add(workSpec.id)
                    }
                } else {
                    if (!startStopTokens.contains(workSpec.generationalId())) {
                        Logger.get()
                        val workToken = startStopTokens.tokenFor(workSpec.generationalId())
                        // The stop timer is armed before the launch, so every started token
                        // already has a pending stop.
                        delayedWorkTracker.schedule(workToken)
                        launcher.startWork(workToken, null)
                    }
                }
            }
        }

        // A job is created only for generations without one, so scheduling a constrained spec
        // again does not subscribe twice. Each job reports to onConstraintsStateChanged on the
        // task executor's dispatcher.
        synchronized(lock) {
            if (constrainedCandidates.isNotEmpty()) {
                TextUtils.join(",", constrainedWorkSpecIds)
                Logger.get()
                constrainedCandidates.forEach { workSpec ->
                    val id: WorkGenerationId = workSpec.generationalId()
                    if (!jobs.containsKey(id)) {
                        val job = workConstraintsTracker.listen(
                            workSpec,
                            taskExecutor.taskCoroutineDispatcher,
                            this
                        )
                        jobs[id] = job
                    }
                }
            }
        }
    }

    override fun onConstraintsStateChanged(workSpec: WorkSpec, state: ConstraintsState) {
        val id: WorkGenerationId = workSpec.generationalId()
        // A ConstraintsMet state starts the work unless it is already tracked. Any other state is
        // cast to ConstraintsNotMet, and a state of another type would throw here.
        if (state is ConstraintsState.ConstraintsMet) {
            // This uses the same start sequence as the unconstrained path in schedule: token, stop
            // timer, then launch.
            if (!startStopTokens.contains(id)) {
                Logger.get()
                id.toString()
                val workToken = startStopTokens.tokenFor(id)
                delayedWorkTracker.schedule(workToken)
                launcher.startWork(workToken, null)
            }
        } else {
            Logger.get()
            id.toString()
            // Only running work is stopped, with the reason taken from the state. Without a token
            // the change has no effect.
            val workToken = startStopTokens.remove(id)
            workToken?.let {
                delayedWorkTracker.cancel(it)
                launcher.stopWorkWithReason(
                    it,
                    (state as ConstraintsState.ConstraintsNotMet).reason
                )
            }
        }
    }

    /**
     * Captures the attempt count and the clock reading in milliseconds at the first schedule of a
     * generation.
     */
    class DelayInfo(val runAttemptCount: Int, val startTimeMillis: Long)

    companion object {
        init {
            Logger.tagWithPrefix("GreedyScheduler")
        }
    }
}
