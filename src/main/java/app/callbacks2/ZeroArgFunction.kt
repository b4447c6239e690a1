package app.callbacks2

/**
 * Bound function reference that calls [IndexedHandler.handle] on its receiver with index 0.
 */
class ZeroArgFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {

    /**
     * Index 0 is always passed and any result is discarded, so the call returns Unit.
     */
    override fun invoke(): Any {
        (receiver as IndexedHandler).handle(0)
        return Unit
    }
}
