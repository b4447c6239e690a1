package api

import java.lang.reflect.Type

class RxCallAdapterFactory(
    defaultScheduler: pb0.k_2,
    private val observeScheduler: rb0.b_2
) : retrofit2.CallAdapter.Factory() {
    /**
     * Throws with "scheduler == null" if a null scheduler reaches here despite the non-null
     * parameter type.
     */
    private val delegateFactory = xi0.f_2(defaultScheduler ?: throw NullPointerException("scheduler == null"))

    override fun a(returnType: Type, annotations: Array<Annotation?>, retrofit: retrofit2.Retrofit): retrofit2.CallAdapter<*, *>? {
        // A null from the delegate means this factory declines the return type.
        return delegateFactory.a(returnType, annotations, retrofit)?.let {
            RxCallAdapter<Any>(it as xi0.e_2<Any>, observeScheduler)
        }
    }

    private class RxCallAdapter<R>(
        private val delegate: xi0.e_2<R>,
        private val observeScheduler: rb0.b_2
    ) : retrofit2.CallAdapter<R, Any> {

        override fun a(): Type = delegate.a

        override fun b(call: retrofit2.Call<R>): Any {
            val v = delegate.b(call)
            // The three matched types each get observeScheduler applied through their own call.
            // Any other value is returned unchanged.
            return when {
                v is pb0.l_2<*> -> v.e(observeScheduler)
                v is pb0.a_2 -> {
                    bh0.b_2.u(observeScheduler, "scheduler is null")
                    zb0.h_2(v, observeScheduler)
                }
                v is pb0.h_2<*> -> v.h(observeScheduler)
                else -> v
            }
        }
    }
}
