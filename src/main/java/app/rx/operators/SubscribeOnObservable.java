/*
 * Passes every signal straight to downstream and runs the supplied Action once, right after the
 * first of onNext, onComplete, onError or dispose. The AtomicInteger base is the run-once flag,
 * moving from 0 to 1, and nothing here moves work to another thread.
 */
package app.rx.operators;

import io.reactivex.exceptions.Exceptions;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.functions.Action;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Observer;

public final class SubscribeOnObservable<T> extends SourceOperator<T, T> {
    public final Action scheduler;

    /**
     * The source must be a DoOnEachObservable, and the field named scheduler holds the Action to
     * run.
     */
    public SubscribeOnObservable(DoOnEachObservable source, Action scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        SubscribeOnObserver<T> parent = new SubscribeOnObserver<>(observer, this.scheduler);
        this.source.subscribe(parent);
    }

    public static final class SubscribeOnObserver<T> extends AtomicInteger implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;
        public final Action scheduler;
        public Disposable upstream;

        public SubscribeOnObserver(Observer<? super T> observer, Action scheduler) {
            this.downstream = observer;
            this.scheduler = scheduler;
        }

        // Runs the action at most once, whichever terminal event or disposal comes first.
        public final void runFinally() {
            if (this.compareAndSet(0, 1)) {
                try {
                    this.scheduler.run();
                } catch (Throwable error) {
                    Exceptions.throwIfFatal(error);
                    // A failing action cannot be handed to downstream, which may already have
                    // ended, so it goes to the global handler.
                    RxJavaPlugins.onError(error);
                }
            }

        }

        @Override
        public final void dispose() {
            // Upstream is cancelled first, then the action runs unless an earlier signal already
            // ran it.
            this.upstream.dispose();
            this.runFinally();
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
            this.runFinally();
        }

        @Override
        public final void onError(Throwable error) {
            this.downstream.onError(error);
            this.runFinally();
        }

        @Override
        public final void onNext(T value) {
            this.downstream.onNext(value);
            // For items a, b and c the action runs once, right after a reaches downstream, and the
            // counter stops b and c from running it again.
            this.runFinally();
        }

        @Override
        public final void onSubscribe(Disposable candidate) {
            // Only the first non-null Disposable is kept, and downstream gets this observer so
            // that its dispose also triggers the action.
            if (DisposableHelper.validate(this.upstream, candidate)) {
                this.upstream = candidate;
                this.downstream.onSubscribe(this);
            }

        }
    }
}
