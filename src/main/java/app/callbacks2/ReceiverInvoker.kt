package app.callbacks2

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound method reference that reloads the referenced ItemMapper.
class ReceiverInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    /**
     * The receiver must be an ItemMapper. Unit is returned to fit () -> Any.
     */
    override fun invoke(): Any {
        (receiver as ItemMapper).reload()
        return Unit
    }
}
