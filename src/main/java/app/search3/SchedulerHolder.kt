/*
 * Wraps a DrasaLinJobScheduler; SubmitListener reads its job through this.
 */
package app.search3

class SchedulerHolder(
    val scheduler: DrasaLinJobScheduler
)
