/*
 * Moves signal delivery onto a Scheduler: items are queued, an error is stored, and each incoming
 * signal schedules one run of the observer itself through scheduleDirect. Each run is synchronized
 * and delivers a single signal, and the newest scheduled task replaces the previous one in the
 * atomic reference. Subscribing to the source itself happens on the caller's thread.
 */
package app.rx.operators;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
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
     * The reference first holds the upstream handle and later each scheduled task; the upstream
     * handle is also kept apart, so dispose reaches both.
     */
    public static final class ObserveOnObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable, Runnable {
        public final Observer<? super T> downstream;
        public final Scheduler scheduler;
        /**
         * There is one slot for the error; values wait in the queue and each run takes one.
         */
        public Throwable error;
        public T value;
        private final Queue<T> queue = new ConcurrentLinkedQueue<>();
        private volatile Disposable upstream;

        public ObserveOnObserver(Observer<? super T> observer, Scheduler scheduler) {
            this.downstream = observer;
            this.scheduler = scheduler;
        }

        @Override
        public final void dispose() {
            // Disposes whatever the reference holds, the upstream or the latest task, and marks it
            // DISPOSED; after that, replace disposes each newly scheduled task at once instead of
            // storing it.
            DisposableHelper.dispose(this);
            Disposable upstream = this.upstream;
            if (upstream != null) {
                upstream.dispose();
            }
        }

        @Override
        public final boolean isDisposed() {
            // Reads the reference, so it answers true only after dispose, not after a terminal
            // signal.
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public final void onComplete() {
            // replace does not dispose the task it swaps out, so earlier runs still go ahead; only
            // the newest one is tracked for dispose.
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public final void onError(Throwable error) {
            this.error = error;
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public final void onNext(T value) {
            this.queue.offer(value);
            DisposableHelper.replace(this, this.scheduler.scheduleDirect(this));
        }

        @Override
        public final void onSubscribe(Disposable candidate) {
            // setOnce accepts only the first Disposable; a second one is disposed and reported to
            // RxJavaPlugins.
            if (DisposableHelper.setOnce(this, candidate)) {
                this.upstream = candidate;
                this.downstream.onSubscribe(this);
            }

        }

        /**
         * The lock keeps two runs from calling downstream at the same time when the scheduler uses
         * several threads.
         */
        @Override
        public final synchronized void run() {
            // A pending error wins over a pending value. With neither set, run signals completion.
            Throwable error = this.error;
            if (error != null) {
                // The slot is cleared so that a later run moves on to the queue.
                this.error = null;
                this.downstream.onError(error);
            } else {
                T value = this.queue.poll();
                if (value != null) {
                    this.downstream.onNext(value);
                } else {
                    this.downstream.onComplete();
                }
            }
        }
    }
}
