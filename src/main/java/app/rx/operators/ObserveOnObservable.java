package app.rx.operators;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.Observer;

import io.reactivex.Scheduler;

public final class ObserveOnObservable<T> extends SourceOperator<T, T> {
    public final Scheduler scheduler;

    public ObserveOnObservable(MapObservable source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        ObserveOnObserver<T> parent = new ObserveOnObserver<>(observer, this.scheduler);
        this.source.subscribe(parent);
    }

    /**
     * The reference first holds the upstream handle and later each scheduled task, so dispose
     * reaches whichever one is current.
     */
    public static final class ObserveOnObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable, Runnable {
        public final Observer<? super T> downstream;
        public final Scheduler scheduler;
        /**
         * There is one slot for the error and one for the value, so a signal arriving before the
         * last run executes overwrites the pending one.
         */
        public Throwable error;
        public T value;

        public ObserveOnObserver(Observer<? super T> observer, Scheduler scheduler) {
            this.downstream = observer;
            this.scheduler = scheduler;
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public final void onComplete() {
            // Every signal schedules this object for a separate run on scheduler.
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public final void onError(Throwable error) {
            this.error = error;
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public final void onNext(T value) {
            this.value = value;
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public final void onSubscribe(Disposable candidate) {
            if (DisposableHelper.setOnce(this, candidate)) {
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public final void run() {
            // A pending error wins over a pending value. With neither set, run signals completion,
            // so a run scheduled by onNext whose value was already taken emits onComplete.
            Throwable error = this.error;
            if (error != null) {
                this.error = null;
                this.downstream.onError(error);
            } else {
                T value = this.value;
                if (value != null) {
                    this.value = null;
                    this.downstream.onNext(value);
                } else {
                    this.downstream.onComplete();
                }
            }
        }
    }
}
