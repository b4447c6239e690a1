package app.rx.operators;

import app.dispatch3.IntentExtras;

import checks.DisplayUtil;

import disposables.CandidateMapper;

import disposal.ListContent;

import functional.ValueMapper;

import reactive.AccountSettingSubcomponent;
import reactive.BulkResignedNotificationModel;

/**
 * Applies mapper to each item. A mapper failure or a null result becomes onError downstream.
 */
public final class MapObservable<T, R> extends SourceOperator<T, R> {
    public final ValueMapper<? super T, ? extends R> mapper;

    public MapObservable(AccountSettingSubcomponent source, ValueMapper<? super T, ? extends R> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public final void subscribeActual(BulkResignedNotificationModel<? super R> observer) {
        MapObserver<T, R> parent = new MapObserver<>(observer, this.mapper);
        this.source.subscribe(parent);
    }

    public static final class MapObserver<T, R> implements BulkResignedNotificationModel<T>, CandidateMapper {
        public CandidateMapper candidateMapper;
        public final BulkResignedNotificationModel<? super R> downstream;
        public final ValueMapper<? super T, ? extends R> mapper;

        public MapObserver(BulkResignedNotificationModel<? super R> observer, ValueMapper<? super T, ? extends R> mapper) {
            this.downstream = observer;
            this.mapper = mapper;
        }

        @Override
        public final void dispose() {
            // DISPOSED is stored before the old handle is disposed. dispose must come after
            // onSubscribe, or current is null.
            CandidateMapper current = this.candidateMapper;
            this.candidateMapper = ListContent.DISPOSED;
            current.dispose();
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public final void onError(Throwable error) {
            this.downstream.onError(error);
        }

        @Override
        public final void onNext(T value) {
            R mapped;
            try {
                mapped = this.mapper.apply(value);
                // A null mapped value throws inside the try, so it is reported like any other
                // mapper exception.
                DisplayUtil.checkNotNull(mapped, "The mapper returned a null item");
            } catch (Throwable error) {
                // Fatal errors are rethrown. Other errors go downstream, and the item is not
                // emitted.
                IntentExtras.throwIfFatal(error);
                this.downstream.onError(error);
                return;
            }
            this.downstream.onNext(mapped);

        }

        @Override
        public final void onSubscribe(CandidateMapper candidate) {
            // validate rejects a second onSubscribe. Downstream sees this wrapper, so its dispose
            // goes through dispose here.
            if (ListContent.validate(this.candidateMapper, candidate)) {
                this.candidateMapper = candidate;
                this.downstream.onSubscribe(this);
            }

        }
    }
}
