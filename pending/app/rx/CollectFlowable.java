/*
 * Folds every item of a source flowable into one mutable container and emits that container once
 * as a single result. subscribeActual reads the initial container from the supplier's value field,
 * rejects null, and subscribes a CollectSubscriber to the publisher. The subscriber requests
 * without bound and hands the container and each item to the collector. On completion it passes
 * the same container to the observer. A done flag lets only one terminal signal reach downstream.
 */
package app.rx;

import disposablehelpers.NoOpDisposable;

import disposables.DisposableResource;

import app.dispatch3.IntentExtras;

import functionhelpers.FunctionHelpers;

import plugins.ErrorPlugins;

import reactive.BaseSingle;
import reactive.FlowSubscriber;
import reactive.SingleResultObserver;

import app.di2.ServiceFactories;

import app.callbacks3.Cancellable;

import subscriptions.SubscriptionStates;

import util.DisplayUtil;

import java.io.Serializable;

public final class CollectFlowable<T, U> extends BaseSingle<U> {
    public final com.google.firebase.crashlytics.internal.concurrency.d_2 collector;
    public final SourceFlowable publisher;
    public final FunctionHelpers.ConstantSupplier initialSupplier;

    public static final class CollectSubscriber<T, U> implements FlowSubscriber<T>, DisposableResource {
        public final com.google.firebase.crashlytics.internal.concurrency.d_2 collector;
        public final SingleResultObserver<? super U> downstream;
        /**
         * Set by the first terminal signal; after it, onNext calls are dropped and further errors
         * go to ErrorPlugins instead of downstream.
         */
        public boolean done;
        public final U u;
        public Cancellable upstream;

        public CollectSubscriber(SingleResultObserver<? super U> downstream, U u, com.google.firebase.crashlytics.internal.concurrency.d_2 collector) {
            this.downstream = downstream;
            this.u = u;
            this.collector = collector;
        }

        @Override
        public final void onComplete() {
            if (this.done) {
                return;
            }
            this.done = true;
            // Swapping in the CANCELLED marker means a later dispose acts on the marker, not on
            // the finished source.
            this.upstream = SubscriptionStates.CANCELLED;
            this.downstream.onSuccess(this.u);
        }

        @Override
        public final void dispose() {
            this.upstream.cancel();
            this.upstream = SubscriptionStates.CANCELLED;
        }

        @Override
        public final void onNext(T value) {
            if (this.done) {
                return;
            }
            try {
                ((ServiceFactories) this.collector.a).invoke(this.u, value);
            } catch (Throwable error) {
                // After throwIfFatal, the source is cancelled before the error is reported, so no
                // more items reach the container.
                IntentExtras.throwIfFatal(error);
                this.upstream.cancel();
                onError(error);
            }
        }

        @Override
        public final void onSubscribe(Cancellable cancellable) {
            // Only when validate accepts the subscription is this subscriber handed to the
            // observer as its Disposable, and then Long.MAX_VALUE is requested because every item
            // is needed to build the result.
            if (SubscriptionStates.validate(this.upstream, cancellable)) {
                this.upstream = cancellable;
                this.downstream.onSubscribe(this);
                cancellable.request(Long.MAX_VALUE);
            }
        }

        @Override
        public final void onError(Throwable error) {
            if (this.done) {
                ErrorPlugins.onError(error);
                return;
            }
            this.done = true;
            this.upstream = SubscriptionStates.CANCELLED;
            this.downstream.onError(error);
        }
    }

    public CollectFlowable(SourceFlowable publisher, FunctionHelpers.ConstantSupplier initialSupplier, com.google.firebase.crashlytics.internal.concurrency.d_2 collector) {
        this.publisher = publisher;
        this.initialSupplier = initialSupplier;
        this.collector = collector;
    }

    @Override
    public final void subscribeActual(SingleResultObserver<? super U> observer) {
        Serializable initialValue;
        try {
            initialValue = this.initialSupplier.value;
            // A null initial container fails the subscription: the observer first gets a no-op
            // Disposable and then the error, keeping onSubscribe before onError.
            DisplayUtil.requireNonNull(initialValue, "The initialSupplier returned a null value");
        } catch (Throwable error) {
            observer.onSubscribe(NoOpDisposable.INSTANCE);
            observer.onError(error);
            return;
        }
        CollectSubscriber collectSubscriber = new CollectSubscriber(observer, initialValue, this.collector);
        this.publisher.subscribe(collectSubscriber);
    }
}
