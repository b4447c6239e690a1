package app.rx.operators;

import app.dispatch3.IntentExtras;

import io.reactivex.exceptions.CompositeException;

import callbacks.Callbacks;

import disposables.CandidateMapper;

import disposal.ListContent;
import disposal.NoOpDisposable;

import functional.ValueConsumer;

import hooks.ErrorHooks;

import reactive.AccountSettingSubcomponent;
import reactive.BulkResignedNotificationModel;

/**
 * Calls onSubscribeAction and onNextAction around the upstream. The remaining callbacks are fixed
 * to the empty defaults.
 */
public final class DoOnEachObservable<T> extends SourceOperator<T, T> {
    public final ValueConsumer<? super T> onNextAction;
    public final ValueConsumer<? super CandidateMapper> onSubscribeAction;
    public final Callbacks.NoOpAction onAfterTerminateAction;
    public final Callbacks.NoOpAction onCompleteAction;
    public final Callbacks.NoOpAction onDisposeAction;
    public final Callbacks.NoOpConsumer onErrorAction;

    public DoOnEachObservable(AccountSettingSubcomponent source, ValueConsumer onSubscribeAction, ValueConsumer onNextAction) {
        super(source);
        Callbacks.NoOpConsumer emptyConsumer = Callbacks.EMPTY_CONSUMER;
        Callbacks.NoOpAction emptyAction = Callbacks.EMPTY_ACTION;
        this.onSubscribeAction = onSubscribeAction;
        this.onNextAction = onNextAction;
        this.onErrorAction = emptyConsumer;
        this.onCompleteAction = emptyAction;
        // Chained assignment, so afterTerminate and dispose both end up as EMPTY_ACTION.
        this.onAfterTerminateAction = this.onCompleteAction;
        this.onDisposeAction = this.onAfterTerminateAction;
    }

    @Override
    public final void subscribeActual(BulkResignedNotificationModel<? super T> observer) {
        DoOnEachObservable.DoOnEachObserver<T> parent = new DoOnEachObservable.DoOnEachObserver<>(observer, this);
        this.source.subscribe(parent);
    }

    public static final class DoOnEachObserver<T> implements BulkResignedNotificationModel<T>, CandidateMapper {
        public final BulkResignedNotificationModel<? super T> downstream;
        public CandidateMapper candidateMapper;
        public final DoOnEachObservable<T> parent;

        public DoOnEachObserver(BulkResignedNotificationModel<? super T> observer, DoOnEachObservable<T> parent) {
            this.downstream = observer;
            this.parent = parent;
        }

        // The default callbacks are no-ops, so only their presence is checked.
        public final void fail(Throwable error) {
            try {
                this.parent.onErrorAction.getClass();
            } catch (Throwable callbackError) {
                IntentExtras.throwIfFatal(callbackError);
                // If the callback is null, getClass throws, and the original error and the
                // callback error travel downstream together as one CompositeException.
                CompositeException composite = new CompositeException(new Throwable[]{error, callbackError});
                error = composite;
            }

            // Set before notifying, so any signal arriving during onError is dropped or sent to
            // ErrorHooks.
            this.candidateMapper = ListContent.DISPOSED;
            this.downstream.onError(error);
            this.runAfterTerminate();
        }

        /**
         * Errors here go to ErrorHooks because downstream has already been terminated.
         */
        public final void runAfterTerminate() {
            try {
                this.parent.onAfterTerminateAction.getClass();
            } catch (Throwable error) {
                IntentExtras.throwIfFatal(error);
                ErrorHooks.reportError(error);
            }

        }

        @Override
        public final void dispose() {
            try {
                // A failing dispose callback is only reported, and upstream is still disposed.
                this.parent.onDisposeAction.getClass();
            } catch (Throwable error) {
                IntentExtras.throwIfFatal(error);
                ErrorHooks.reportError(error);
            }

            this.candidateMapper.dispose();
            this.candidateMapper = ListContent.DISPOSED;
        }

        @Override
        public final void onComplete() {
            if (this.candidateMapper != ListContent.DISPOSED) {
                try {
                    this.parent.onCompleteAction.getClass();
                } catch (Throwable error) {
                    IntentExtras.throwIfFatal(error);
                    this.fail(error);
                    return;
                }

                // Marked terminated before downstream runs, so reentrant signals are dropped.
                this.candidateMapper = ListContent.DISPOSED;
                this.downstream.onComplete();
                this.runAfterTerminate();
            }
        }

        @Override
        public final void onError(Throwable error) {
            // Once terminated, an error cannot reach downstream a second time, so it goes to
            // ErrorHooks instead.
            if (this.candidateMapper == ListContent.DISPOSED) {
                ErrorHooks.reportError(error);
            } else {
                this.fail(error);
            }
        }

        @Override
        public final void onNext(T value) {
            if (this.candidateMapper != ListContent.DISPOSED) {
                try {
                    this.parent.onNextAction.accept(value);
                } catch (Throwable error) {
                    IntentExtras.throwIfFatal(error);
                    this.fail(error);
                    return;
                }

                // Only the first item passes. The state becomes DISPOSED, so later items and
                // completion are dropped, and afterTerminate runs right away.
                this.candidateMapper = ListContent.DISPOSED;
                this.downstream.onNext(value);
                this.runAfterTerminate();
            }
        }

        @Override
        public final void onSubscribe(CandidateMapper candidate) {
            // validate rejects a second subscription.
            if (ListContent.validate(this.candidateMapper, candidate)) {
                try {
                    this.parent.onSubscribeAction.accept(candidate);
                } catch (Throwable error) {
                    IntentExtras.throwIfFatal(error);
                    // If onSubscribeAction throws, upstream is disposed, and downstream still
                    // receives onSubscribe with a no-op handle before onError. This keeps the
                    // subscribe-first order.
                    candidate.dispose();
                    this.candidateMapper = ListContent.DISPOSED;
                    this.downstream.onSubscribe(NoOpDisposable.INSTANCE);
                    this.downstream.onError(error);
                    return;
                }

                this.candidateMapper = candidate;
                this.downstream.onSubscribe(this);
            }

        }
    }
}
