/*
 * Base for operators that keep the upstream Observable they subscribe to.
 */
package app.rx.operators;

import io.reactivex.Observable;

public abstract class SourceOperator<T, R> extends Observable<R> {
    public final Observable source;

    public SourceOperator(Observable source) {
        this.source = source;
    }
}
