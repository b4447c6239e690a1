/*
 * Function-reference object for the IconSuggestDialogSettingStore constructor. It is typed as a
 * two-argument function from dispatcher and screen-instance id to a new store.
 */
package virtualcard.main.nav

import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import com.welrerio.flux.core.screeninstance.ScreenInstanceId
import functions.TwoArgFunction
import kotlin.jvm.internal.FunctionReferenceImpl
import virtualcard.flux.IconSuggestDialogSettingStore

class ModelInstanceFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    TwoArgFunction<ScreenInstanceDispatcher, ScreenInstanceId, Any?> {

    /**
     * Each call builds a new store from the given dispatcher and id.
     */
    override fun invoke(p0: ScreenInstanceDispatcher, p1: ScreenInstanceId): IconSuggestDialogSettingStore {
        return IconSuggestDialogSettingStore(p0, p1)
    }

    companion object {
        /**
         * Shared instance whose metadata gives the referenced constructor: arity 2, owner class,
         * name "<init>" and its JVM signature.
         */
        @JvmField
        val INSTANCE = ModelInstanceFactory(
            2,
            IconSuggestDialogSettingStore::class.java,
            "<init>",
            "<init>(Lcom/welrerio/flux/core/screeninstance/ScreenInstanceDispatcher;Lcom/welrerio/flux/core/screeninstance/ScreenInstanceId;)V",
            0
        )
    }
}
