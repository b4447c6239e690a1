/*
 * Wraps Retrofit's RxJava2 call adapters so requests are subscribed on defaultScheduler and their
 * results are delivered on observeScheduler. get obtains the delegate's adapter and wraps it in
 * RxCallAdapter, whose adapt adds observeOn to the stream.
 */
package api

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.Type

class RxCallAdapterFactory(
    defaultScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : retrofit2.CallAdapter.Factory() {
    private val delegateFactory = RxJava2CallAdapterFactory.createWithScheduler(defaultScheduler ?: throw NullPointerException("scheduler == null"))

    /**
     * A null result means the return type is not an RxJava type, so Retrofit tries its other
     * adapter factories.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: retrofit2.Retrofit): retrofit2.CallAdapter<*, *>? {
        return delegateFactory.get(returnType, annotations, retrofit)?.let {
            @Suppress("UNCHECKED_CAST")
            RxCallAdapter<Any>(it as retrofit2.CallAdapter<Any, Any>, observeScheduler)
        }
    }

    private class RxCallAdapter<R>(
        private val delegate: retrofit2.CallAdapter<R, Any>,
        private val observeScheduler: Scheduler
    ) : retrofit2.CallAdapter<R, Any> {

        override fun responseType(): Type = delegate.responseType()

        override fun adapt(call: retrofit2.Call<R>): Any {
            val v = delegate.adapt(call)
            // Flowable, Maybe and any other result pass through unchanged, so they keep the
            // delegate's delivery thread.
            return when {
                v is Observable<*> -> v.observeOn(observeScheduler)
                v is Completable -> v.observeOn(observeScheduler)
                v is Single<*> -> v.observeOn(observeScheduler)
                else -> v
            }
        }
    }
}
