/*
 * Shows a news section for the given UiState by passing NewsSections.section a FillElement
 * modifier and an event callback built from the controller. The callback is a MultiCaseLambda(2,
 * controller), and the value returned by g() is reused unless the check below builds a new one.
 */
package app.message.contact

import androidx.compose.foundation.layout.FillElement
import app.ui.callbacks.MultiCaseLambda

public class ContactDetailsSection(
    private val state: SectionController.UiState,
    private val controller: SectionController,
) : ed0.p_2<v1.j_2, Int, pc0.b0_2> {
    override fun y(
        composer: v1.j_2,
        changed: Int,
    ): pc0.b0_2 {
        if ((changed and 3) == 2 && composer.t()) {
            composer.w()
        } else {
            val modifier: FillElement = androidx.compose.foundation.layout.h_2.a
            composer.K(-1419254994)
            val sectionController: SectionController = controller
            val controllerChanged: Boolean = composer.l(sectionController)
            var rememberedValue: Any? = composer.g()
            // A new MultiCaseLambda is built and passed to D() when l(controller) is true or g()
            // returned v1.j_2.a_2.a; otherwise the earlier value is cast and used.
            if (controllerChanged || rememberedValue == v1.j_2.a_2.a) {
                rememberedValue = MultiCaseLambda(2, sectionController)
                composer.D(rememberedValue)
            }
            val onEvent = rememberedValue as ed0.l_2<*, *>
            composer.C()
            NewsSections.section(state, modifier, onEvent, composer, 48)
        }
        return pc0.b0_2.a
    }
}
