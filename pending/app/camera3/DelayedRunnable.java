/*
 * Runnable that does no work on its calling thread: it builds a DelayedTask from the owner and
 * timestampNs and hands it to the owner's executor.
 */
package app.camera3;

public final class DelayedRunnable implements Runnable {
    public final MapPutHelper owner;
    public final long timestampNs;

    public DelayedRunnable(MapPutHelper helper, long timestamp) {
        this.owner = helper;
        this.timestampNs = timestamp;
    }

    @Override
    public final void run() {
        final MapPutHelper helper = this.owner;
        DelayedTask runnable = new DelayedTask(helper, this.timestampNs);
        helper.executor.execute(runnable);
    }

}
