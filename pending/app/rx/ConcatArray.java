/*
 * Emits the items of several publishers one after another, subscribing to the next source only
 * when the previous one completes. One ConcatSubscriber is reused for every source. It extends
 * ArbiterSubscription, so downstream requests carry over from one source to the next.
 * subscribeActual calls onComplete once to start the first source, and each later completion
 * advances index. The wip counter lets the advance loop run on one thread at a time, and the loop
 * runs again for completions that arrive while it is running.
 */
package app.rx;

import backpressure.RequestMath;

import com.google.android.gms.internal.measurement.w4_2;

import io.reactivex.exceptions.ProtocolViolationException;

import plugins.ErrorPlugins;

import reactive.BaseFlowable;
import reactive.FlowSubscriber;

import app.callbacks3.Cancellable;
import streams.StreamPublisher;

import subscriptions.ArbiterSubscription;

import java.util.concurrent.atomic.AtomicInteger;

public final class ConcatArray<T> extends BaseFlowable<T> {
    public final StreamPublisher<? extends T>[] sources;

    public static final class ConcatSubscriber<T> extends ArbiterSubscription implements FlowSubscriber<T> {

        public final FlowSubscriber<? super T> downstream;
        /**
         * Position of the next source to subscribe; it equals sources.length once all of them have
         * been subscribed.
         */
        public int index;
        /**
         * Items emitted by the current source, deducted from the outstanding request when the next
         * source starts.
         */
        public long produced;
        public final StreamPublisher<? extends T>[] sources;
        /**
         * Counts pending onComplete calls; only the caller that moves it from 0 runs the loop.
         */
        public final AtomicInteger wip = new AtomicInteger();

        public ConcatSubscriber(StreamPublisher<? extends T>[] sources, FlowSubscriber<? super T> downstream) {
            this.downstream = downstream;
            this.sources = sources;
        }

        @Override
        public final void onComplete() {
            // Only the caller that moves wip from 0 runs the loop. Callers arriving while it runs
            // just raise the count, and the loop repeats until the count drops back to zero.
            if (this.wip.getAndIncrement() == 0) {
                StreamPublisher<? extends T>[] sources = this.sources;
                int length = sources.length;
                int i = this.index;
                do {
                    FlowSubscriber<? super T> downstream = this.downstream;
                    // Reaching the end completes downstream, so an empty array completes on the
                    // first call.
                    if (i == length) {
                        downstream.onComplete();
                        return;
                    }
                    StreamPublisher<? extends T> source = sources[i];
                    // A null entry ends the sequence with an error instead of subscribing.
                    if (source == null) {
                        downstream.onError(new NullPointerException("A Publisher entry is null"));
                        return;
                    }
                    // Deduct what the previous source emitted before switching to the next one.
                    long producedCount = this.produced;
                    long remaining = 0L;
                    if (producedCount != 0L) {
                        this.produced = 0L;
                        if (!this.unbounded) {
                            // Claims the arbiter's own serialization. If another thread holds it,
                            // the count is queued in missedProduced for drain to apply.
                            if (get() == 0 && compareAndSet(0, 1)) {
                                long requestedCount = this.requested;
                                // An unbounded request is not reduced.
                                if (requestedCount != Long.MAX_VALUE) {
                                    // For example, requested 10 and produced 4 leave 6 for the
                                    // next source. If more was produced than requested, the excess
                                    // goes to ErrorPlugins and the request becomes 0.
                                    long difference = requestedCount - producedCount;
                                    if (difference < 0L) {
                                        ErrorPlugins.onError(new ProtocolViolationException(w4_2.c(difference, "More produced than requested: ")));
                                    } else {
                                        remaining = difference;
                                    }
                                    this.requested = remaining;
                                }
                                if (decrementAndGet() != 0) {
                                    drainLoop();
                                }
                            } else {
                                RequestMath.add(this.missedProduced, producedCount);
                                drain();
                            }
                        }
                    }
                    // index is written after subscribe, so a source that completes inside
                    // subscribe only raises wip, and this loop then continues with the next index.
                    source.subscribe(this);
                    i++;
                    this.index = i;
                } while (this.wip.decrementAndGet() != 0);
            }
        }

        @Override
        public final void onNext(T value) {
            this.produced++;
            this.downstream.onNext(value);
        }

        @Override
        public final void onSubscribe(Cancellable cancellable) {
            // A cancelled arbiter cancels the new source at once. If the arbiter is busy, the
            // subscription is parked in missedSubscription for drain. Otherwise it becomes the
            // active subscription and gets the whole outstanding request.
            if (this.cancelled) {
                cancellable.cancel();
            } else if (get() != 0 || !compareAndSet(0, 1)) {
                Cancellable andSet = this.missedSubscription.getAndSet(cancellable);
                drain();
            } else {
                this.actual = cancellable;
                long requestedCount = this.requested;
                if (decrementAndGet() != 0) {
                    drainLoop();
                }
                if (requestedCount != 0) {
                    cancellable.request(requestedCount);
                }
            }
        }

        @Override
        public final void onError(Throwable error) {
            // An error ends the whole sequence, and the remaining sources are never subscribed.
            this.downstream.onError(error);
        }
    }

    public ConcatArray(StreamPublisher<? extends T>[] sources) {
        this.sources = sources;
    }

    @Override
    public final void subscribeActual(FlowSubscriber<? super T> subscriber) {
        ConcatSubscriber concatSubscriber = new ConcatSubscriber(this.sources, subscriber);
        subscriber.onSubscribe(concatSubscriber);
        // This first call is not a real completion; it starts the loop at index 0.
        concatSubscriber.onComplete();
    }
}
