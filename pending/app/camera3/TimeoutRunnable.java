/*
 * Hands the timeout work to the owner's executor. run creates a
 * FinanceAndPerformanceInfoChildItemBinding from the owner and timeoutTimestamp and executes it
 * there, so the calling thread does none of that work.
 */
package app.camera3;

public final class TimeoutRunnable implements Runnable {
    public final MapPutHelper owner;
    public final long timeoutTimestamp;

    public TimeoutRunnable(MapPutHelper owner, long timeoutTimestamp) {
        this.owner = owner;
        this.timeoutTimestamp = timeoutTimestamp;
    }

    @Override
    public final void run() {
        final MapPutHelper helper = this.owner;
        FinanceAndPerformanceInfoChildItemBinding task = new FinanceAndPerformanceInfoChildItemBinding(helper, this.timeoutTimestamp);
        helper.executor.execute(task);
    }
}
