/*
 * Supplies DradeNorStore construction as a function value. Each invoke takes a dispatcher and a
 * screen-instance id and returns a new store, just as ScreenInstanceStoreFactory in the same
 * package does.
 */
package com.welrerio.feature.virtualcard.dradenor

import functions.TwoArgFunction
import kotlin.jvm.internal.FunctionReferenceImpl
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId
import virtualcard.dradenor.flux.DradeNorStore

/**
 * A two-argument callable that builds a DradeNorStore; the arity and signature describe that
 * constructor.
 */
class ScreenInstanceStoreBuilder : FunctionReferenceImpl, TwoArgFunction<Any?, Any?, Any?> {

    constructor(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : super(
        arity,
        owner,
        name,
        signature,
        flags
    ) {}

    override fun invoke(dispatcher: Any?,id:Any?): Any {
        // Both arguments are cast without checks, so a null or mistyped argument throws instead of
        // building a store.
        return DradeNorStore(dispatcher as ScreenInstanceDispatcher,id as ScreenInstanceId)
    }

    companion object {
        /**
         * Built once with the companion, so every caller shares the same function instance.
         */
        val factory =
            ScreenInstanceStoreBuilder(
                2,
                DradeNorStore::class.java,
                "<init>",
                "<init>(Lcom/welrerio/flux/core/screeninstance/ScreenInstanceDispatcher;Lcom/welrerio/flux/core/screeninstance/ScreenInstanceId;)V",
                0
            )
    }
}
