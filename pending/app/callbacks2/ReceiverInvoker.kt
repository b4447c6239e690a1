package app.callbacks2

import kotlin.jvm.internal.FunctionReferenceImpl
import search.AdvancedSearchSelectOwnerPresenter

// Bound method reference that reloads the referenced owner search presenter (ItemMapper in its
// first version).
class ReceiverInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    /**
     * The receiver must be an AdvancedSearchSelectOwnerPresenter. Unit is returned to fit () -> Any.
     */
    override fun invoke(): Any {
        (receiver as AdvancedSearchSelectOwnerPresenter).search()
        return Unit
    }
}
