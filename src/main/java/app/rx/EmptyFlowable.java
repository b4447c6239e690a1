package app.rx;

import callables.ConstantCallable;

import reactive.BaseFlowable;
import reactive.FlowSubscriber;

import subscriptions.NoOpSubscription;

public final class EmptyFlowable extends BaseFlowable<Object> implements ConstantCallable<Object> {
    public static final EmptyFlowable EMPTY = new EmptyFlowable();

    /**
     * The constant value is null, and no item is ever emitted.
     */
    @Override
    public final Object call() {
        return null;
    }

    @Override
    public final void subscribeActual(FlowSubscriber<? super Object> subscriber) {
        // onSubscribe precedes onComplete, so subscribers see the usual order with no items in
        // between.
        subscriber.onSubscribe(NoOpSubscription.INSTANCE);
        subscriber.onComplete();
    }
}
