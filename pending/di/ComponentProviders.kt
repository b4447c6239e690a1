package di

import com.airbnb.epoxy.EpoxyController
import javax.inject.Provider

/** Providers that screens take by injection. */
object ComponentProviders {
    /**
     * Makes the department colleague search screen's result list controller; each get() gives a
     * new one, which the screen takes whenever it resets its search.
     */
    fun interface ControllerProvider : Provider<EpoxyController>
}
