/*
 * Wraps the GuideTextStateStore constructor as a two-argument function, so a (Dispatcher,
 * ScreenInstanceId) call yields a new store each time.
 */
package app.camera

import ecard.takein.GuideTextStateStore
import kotlin.jvm.internal.FunctionReferenceImpl
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

class ScreenInstanceFactory2(arity: Int, owner: Class<*>, name: String, descriptor: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, descriptor, flags), (Dispatcher, ScreenInstanceId) -> Any? {

    override fun invoke(dispatcher: Dispatcher, id: ScreenInstanceId): Any? =
        GuideTextStateStore(dispatcher, id)

    companion object {
        // One shared object; its arguments give reflection metadata: arity 2, owner class, the JVM
        // constructor name and its descriptor.
        @JvmField
        val INSTANCE = ScreenInstanceFactory2(
            2,
            GuideTextStateStore::class.java,
            "<init>",
            "<init>(Lcom/welrerio/flux/core/screeninstance/ScreenInstanceDispatcher;Lcom/welrerio/flux/core/screeninstance/ScreenInstanceId;)V",
            0
        )
    }
}
