package com.welrerio.feature.companydetail.list

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A one-argument function reference whose receiver must be an InformationListener. A different
 * receiver or a non-String argument throws ClassCastException.
 */
internal class InformationEmailFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        (receiver as InformationEpoxyModel.InformationListener).onEmailClick(p1 as String)
        // Unit fills the Any? result the function type requires.
        return Unit
    }
}
