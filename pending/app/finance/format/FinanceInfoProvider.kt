package app.finance.format

import app.work.WorkContinuation
import flux.Dispatcher

/**
 * Keeps the Dispatcher private and adds no members to WorkContinuation.
 */
class FinanceInfoProvider(private val dependencies: Dispatcher) : WorkContinuation()
