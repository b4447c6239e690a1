/*
 * Continues a messenger task: if the task succeeded with a result bundle holding the
 * "google.messenger" key, it sends the stored request bundle through the stored client and chains
 * a success continuation onto the reply. Otherwise the incoming task is returned unchanged. The
 * same two fields can instead hold a payment account API and store, readable only as untyped
 * values.
 */
package app.payment

import android.os.Bundle
import api.PaymentAccountApi
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import data.local.PaymentAccountStore
import messaging.MessengerClient
import messaging.MessengerExecutor
import messaging.MessengerSuccessContinuation

// Two unrelated uses share these fields: a messenger task continuation and the payment account sources.
class PaymentResultInterceptor private constructor(
    private val first: Any,
    private val second: Any,
) : Continuation<Bundle, Task<Bundle>> {

    constructor(client: MessengerClient, bundle: Bundle) : this(client as Any, bundle as Any)

    constructor(
        paymentAccountApi: PaymentAccountApi,
        paymentAccountLocalDataSource: PaymentAccountStore,
    ) : this(paymentAccountApi as Any, paymentAccountLocalDataSource as Any)

    /** The API and the store of an instance made with the payment-account constructor. */
    val paymentAccountApi: Any get() = first
    val localDataSource: Any get() = second

    /**
     * first is cast to MessengerClient, so this expects an instance made with the
     * client-and-bundle constructor.
     */
    override fun then(task: Task<Bundle>): Task<Bundle> {
        val client = first as MessengerClient
        if (task.isSuccessful) {
            val signInBundle = task.result
            // A null result or a bundle without the key falls through to return the original task.
            if (signInBundle != null && signInBundle.containsKey("google.messenger")) {
                // second is the request bundle given at construction; the shared executor and
                // continuation instances process the reply.
                return client.sendRequest(second as Bundle).onSuccessTask(
                    MessengerExecutor.INSTANCE,
                    MessengerSuccessContinuation.INSTANCE,
                )
            }
        }
        return task
    }
}
