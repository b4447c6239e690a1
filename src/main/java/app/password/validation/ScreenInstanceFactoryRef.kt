/*
 * Builds a PasswordSettingStore from a dispatcher and a screen instance id, as a two-argument
 * function value. Callers use the shared INSTANCE.
 */
package app.password.validation

import com.welrerio.flux.core.screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId
import passwordsetting.PasswordSettingStore
import passwordsetting.state.PasswordSettingState

/**
 * Constructor reference to [PasswordSettingStore] taking a dispatcher and a screen instance id.
 */
class ScreenInstanceFactoryRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    (ScreenInstanceDispatcher, ScreenInstanceId) -> PasswordSettingStore {

    override fun invoke(p0: ScreenInstanceDispatcher, p1: ScreenInstanceId): PasswordSettingStore {
        // Each store starts in PasswordSettingState.Initial, whatever arguments it is given.
        return PasswordSettingStore(p0, p1, PasswordSettingState.Initial)
    }

    companion object {
        /**
         * Exposed as a static field for Java callers; every use shares this one object.
         */
        @JvmField
        val INSTANCE = ScreenInstanceFactoryRef(
            2,
            PasswordSettingStore::class.java,
            "<init>",
            "<init>(Lcom/welrerio/flux/core/screeninstance/ScreenInstanceDispatcher;Lcom/welrerio/flux/core/screeninstance/ScreenInstanceId;)V",
            0
        )
    }
}
