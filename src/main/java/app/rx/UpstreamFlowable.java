/*
 * Base for operators that wrap one upstream Flowable; a null source fails at construction with
 * NullPointerException.
 */
package app.rx;

import io.reactivex.Flowable;
import io.reactivex.internal.functions.ObjectHelper;

public abstract class UpstreamFlowable<T, R> extends Flowable<R> {
    public final Flowable<T> source;

    public UpstreamFlowable(Flowable<T> source) {
        ObjectHelper.requireNonNull(source, "source is null");
        this.source = source;
    }
}
