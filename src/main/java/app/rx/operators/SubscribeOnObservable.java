package app.rx.operators;

import app.dispatch3.IntentExtras;

import java.util.concurrent.atomic.AtomicInteger;

import actions.FinalAction;

import disposables.CandidateMapper;

import disposal.ListContent;

import hooks.ErrorHooks;

import reactive.BulkResignedNotificationModel;

/**
 * Runs the scheduler action once, after the first item, completion, error or disposal, whichever
 * comes first.
 */
public final class SubscribeOnObservable<T> extends SourceOperator<T, T> {
    public final FinalAction scheduler;

    public SubscribeOnObservable(DoOnEachObservable source, FinalAction scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(BulkResignedNotificationModel<? super T> observer) {
        SubscribeOnObserver<T> parent = new SubscribeOnObserver<>(observer, this.scheduler);
        this.source.subscribe(parent);
    }

    /**
     * The inherited int stays 0 until the action has run, then becomes 1.
     */
    public static final class SubscribeOnObserver<T> extends AtomicInteger implements BulkResignedNotificationModel<T>, CandidateMapper {
        public final BulkResignedNotificationModel<? super T> downstream;
        public final FinalAction scheduler;
        public CandidateMapper candidateMapper;

        public SubscribeOnObserver(BulkResignedNotificationModel<? super T> observer, FinalAction scheduler) {
            this.downstream = observer;
            this.scheduler = scheduler;
        }

        // Runs the action at most once, whichever terminal event or disposal comes first.
        public final void runFinally() {
            if (this.compareAndSet(0, 1)) {
                try {
                    this.scheduler.run();
                } catch (Throwable error) {
                    IntentExtras.throwIfFatal(error);
                    ErrorHooks.reportError(error);
                }
            }

        }

        @Override
        public final void dispose() {
            // Upstream is disposed before the action runs.
            this.candidateMapper.dispose();
            this.runFinally();
        }

        @Override
        public final void onComplete() {
            // Downstream sees each signal before the action runs. Errors from the action go to
            // ErrorHooks, never downstream.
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
            // The action also fires after the first item. Later items are still forwarded, but the
            // action never runs again.
            this.downstream.onNext(value);
            this.runFinally();
        }

        @Override
        public final void onSubscribe(CandidateMapper candidate) {
            // validate rejects a second subscription. Downstream receives this, so disposing
            // through it also runs the action.
            if (ListContent.validate(this.candidateMapper, candidate)) {
                this.candidateMapper = candidate;
                this.downstream.onSubscribe(this);
            }

        }
    }
}
