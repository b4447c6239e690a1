/*
 * Shared flowable that completes at once with no items. As a ScalarCallable it returns null from
 * call, which RxJava operators treat as an empty source.
 */
package app.rx;

import io.reactivex.Flowable;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.internal.subscriptions.EmptySubscription;

import org.reactivestreams.Subscriber;

public final class EmptyFlowable extends Flowable<Object> implements ScalarCallable<Object> {
    public static final EmptyFlowable EMPTY = new EmptyFlowable();

    @Override
    public final Object call() {
        return null;
    }

    @Override
    public final void subscribeActual(Subscriber<? super Object> subscriber) {
        // onSubscribe comes before onComplete, as Reactive Streams requires.
        subscriber.onSubscribe(EmptySubscription.INSTANCE);
        subscriber.onComplete();
    }
}
