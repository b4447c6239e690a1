package app.finance.format

import app.work.WorkContinuation
import flux.Dispatcher

/**
 * Holds the Dispatcher that the finance item listener dispatches through; adds no members to
 * WorkContinuation.
 */
class FinanceInfoProvider(val dependencies: Dispatcher) : WorkContinuation()
