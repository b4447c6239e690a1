/*
 * Applies a function to every item and passes the result on, stopping at the first failure. A done
 * flag set by the first terminal signal makes later items and completions vanish and sends later
 * errors to RxJavaPlugins; a mapper that throws or returns null disposes upstream and becomes that
 * terminal error.
 */
package app.rx.operators;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.functions.Function;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.plugins.RxJavaPlugins;

public final class MapObservable<T, R> extends SourceOperator<T, R> {
    public final Function<? super T, ? extends R> mapper;

    public MapObservable(Observable source, Function<? super T, ? extends R> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(Observer<? super R> observer) {
        MapObserver<T, R> parent = new MapObserver<>(observer, this.mapper);
        this.source.subscribe(parent);
    }

    public static final class MapObserver<T, R> implements Observer<T>, Disposable {
        public Disposable upstream;
        /**
         * Becomes true at the first onComplete or onError and is never reset.
         */
        boolean done;
        public final Observer<? super R> downstream;
        public final Function<? super T, ? extends R> mapper;

        public MapObserver(Observer<? super R> observer, Function<? super T, ? extends R> mapper) {
            this.downstream = observer;
            this.mapper = mapper;
        }

        @Override
        public final void dispose() {
            Disposable current = this.upstream;
            // upstream is switched to DISPOSED before the saved handle is disposed, so isDisposed
            // answers true from then on.
            this.upstream = DisposableHelper.DISPOSED;
            current.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public final void onComplete() {
            if (this.done) {
                return;
            }
            this.done = true;
            this.downstream.onComplete();
        }

        @Override
        public final void onError(Throwable error) {
            if (this.done) {
                RxJavaPlugins.onError(error);
                return;
            }
            this.done = true;
            this.downstream.onError(error);
        }

        @Override
        public final void onNext(T value) {
            if (this.done) {
                return;
            }
            R mapped;
            try {
                mapped = this.mapper.apply(value);
                // A null result counts as a mapper failure: requireNonNull throws a
                // NullPointerException carrying this message, which the catch below handles.
                ObjectHelper.requireNonNull(mapped, "The mapper returned a null item");
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                // Upstream is cancelled first; onError then sets done, so items still arriving
                // from upstream are dropped.
                this.upstream.dispose();
                onError(error);
                return;
            }
            this.downstream.onNext(mapped);

        }

        @Override
        public final void onSubscribe(Disposable candidate) {
            // Only the first non-null Disposable is accepted, and downstream receives this
            // observer so that its dispose reaches upstream.
            if (DisposableHelper.validate(this.upstream, candidate)) {
                this.upstream = candidate;
                this.downstream.onSubscribe(this);
            }

        }
    }
}
