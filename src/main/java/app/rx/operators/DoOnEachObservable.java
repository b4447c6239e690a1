/*
 * Wraps each subscriber so that one callback runs at subscription and another on every item before
 * the signal moves on, while the error, completion, after-terminate and dispose callbacks are
 * fixed to library no-ops. A terminal signal or a disposal sets that subscriber's upstream field
 * to DISPOSED; from then on items and completions are dropped and errors go to the global
 * RxJavaPlugins handler, so downstream sees at most one terminal event.
 */
package app.rx.operators;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.exceptions.CompositeException;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;


import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class DoOnEachObservable<T> extends SourceOperator<T, T> {
    public final Consumer<? super T> onNextAction;
    public final Consumer<? super Disposable> onSubscribeAction;
    public final Action onAfterTerminateAction;
    public final Action onCompleteAction;
    public final Action onDisposeAction;
    public final Consumer<? super Throwable> onErrorAction;

    public DoOnEachObservable(Observable source, Consumer onSubscribeAction, Consumer onNextAction) {
        super(source);
        // Only the subscribe and item callbacks come from the caller; the remaining four take
        // empty defaults.
        Consumer<Throwable> emptyConsumer = Functions.emptyConsumer();
        Action emptyAction = Functions.EMPTY_ACTION;
        this.onSubscribeAction = onSubscribeAction;
        this.onNextAction = onNextAction;
        this.onErrorAction = emptyConsumer;
        this.onCompleteAction = emptyAction;
        // Through this chain, after-terminate and dispose both hold the same EMPTY_ACTION as
        // completion.
        this.onAfterTerminateAction = this.onCompleteAction;
        this.onDisposeAction = this.onAfterTerminateAction;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        DoOnEachObservable.DoOnEachObserver<T> parent = new DoOnEachObservable.DoOnEachObserver<>(observer, this);
        this.source.subscribe(parent);
    }

    public static final class DoOnEachObserver<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;
        public Disposable upstream;
        public final DoOnEachObservable<T> parent;

        public DoOnEachObserver(Observer<? super T> observer, DoOnEachObservable<T> parent) {
            this.downstream = observer;
            this.parent = parent;
        }

        // The default callbacks are no-ops, so only their presence is checked.
        public final void fail(Throwable error) {
            try {
                this.parent.onErrorAction.getClass();
            } catch (Throwable callbackError) {
                Exceptions.throwIfFatal(callbackError);
                // The original error comes first in the composite, followed by the callback's own
                // failure.
                CompositeException composite = new CompositeException(new Throwable[]{error, callbackError});
                error = composite;
            }

            // Marking DISPOSED before calling downstream means any signal arriving during or after
            // onError is dropped or sent to RxJavaPlugins.
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(error);
            this.runAfterTerminate();
        }

        /**
         * Runs only after downstream has been told, so a failure here can go only to RxJavaPlugins
         * because the sequence has already ended.
         */
        public final void runAfterTerminate() {
            try {
                this.parent.onAfterTerminateAction.getClass();
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                RxJavaPlugins.onError(error);
            }

        }

        /**
         * The dispose callback runs before upstream is cancelled, and a failure in it is reported
         * globally without stopping the cancellation.
         */
        @Override
        public final void dispose() {
            try {
                this.parent.onDisposeAction.getClass();
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                RxJavaPlugins.onError(error);
            }

            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public final boolean isDisposed() {
            // After a terminal signal upstream holds DISPOSED, so this also answers true once the
            // sequence has ended.
            return this.upstream.isDisposed();
        }

        @Override
        public final void onComplete() {
            if (this.upstream != DisposableHelper.DISPOSED) {
                try {
                    this.parent.onCompleteAction.getClass();
                } catch (Throwable error) {
                    Exceptions.throwIfFatal(error);
                    this.fail(error);
                    return;
                }

                this.upstream = DisposableHelper.DISPOSED;
                this.downstream.onComplete();
                this.runAfterTerminate();
            }
        }

        @Override
        public final void onError(Throwable error) {
            if (this.upstream == DisposableHelper.DISPOSED) {
                // An error after the sequence ended has no downstream left to receive it, so the
                // global handler gets it.
                RxJavaPlugins.onError(error);
            } else {
                this.fail(error);
            }
        }

        @Override
        public final void onNext(T value) {
            if (this.upstream != DisposableHelper.DISPOSED) {
                try {
                    this.parent.onNextAction.accept(value);
                } catch (Throwable error) {
                    Exceptions.throwIfFatal(error);
                    // A throwing item callback becomes the error sent downstream, and the item
                    // that caused it is not passed on.
                    this.fail(error);
                    return;
                }

                // Every item passes; only completion or an error ends the sequence.
                this.downstream.onNext(value);
            }
        }

        @Override
        public final void onSubscribe(Disposable candidate) {
            // validate accepts only the first non-null Disposable; a second one is disposed and
            // reported instead.
            if (DisposableHelper.validate(this.upstream, candidate)) {
                try {
                    this.parent.onSubscribeAction.accept(candidate);
                } catch (Throwable error) {
                    Exceptions.throwIfFatal(error);
                    candidate.dispose();
                    this.upstream = DisposableHelper.DISPOSED;
                    // The observer contract needs onSubscribe before onError, so an empty
                    // Disposable is handed over first.
                    this.downstream.onSubscribe(EmptyDisposable.INSTANCE);
                    this.downstream.onError(error);
                    return;
                }

                this.upstream = candidate;
                // Downstream gets this wrapper rather than the raw upstream so that its dispose
                // goes through the dispose callback.
                this.downstream.onSubscribe(this);
            }

        }
    }
}
