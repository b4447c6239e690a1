/*
 * Builds the controller from a culture provider, a list mode and a handler that ignores every
 * callback. Each test feeds one LanguageSetting through setData and reads the resulting rows back
 * from the adapter's copyOfModels. The first two models are header rows, and every model after
 * them is checked as one row per supported culture.
 */
package com.welrerio.feature.inputlanguage.common.list

import app.jalderio.JaldeRioProvider
import app.jalderio.LanguageSetting
import app.jalderio.TelvaViaRequest
import app.ui.inputlanguage.ActionHandler
import app.ui.inputlanguage.CultureCheckboxModel_
import app.ui.inputlanguage.CultureNameModel_
import app.ui.inputlanguage.CultureToggleModel_
import app.ui.inputlanguage.RadioLanguageModel_
import app.ui.inputlanguage.SwitchLanguageModel_
import com.welrerio.domain.constant.JaldeRio
import languagelist.ListMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The input language list's controller builds the rows its setting calls for, with Epoxy's generated models. */
@RunWith(RobolectricTestRunner::class)
class InputLanguageListEpoxyControllerTest {

    /**
     * None of these callbacks is ever triggered here, so each one does nothing.
     */
    private val handler = object : ActionHandler {
        override fun onOptionSelected(request: TelvaViaRequest) = Unit
        override fun onCultureSelected(culture: JaldeRio) = Unit
        override fun onCultureUnselected(culture: JaldeRio) = Unit
    }

    /**
     * This list comes from a separate provider instance, so the assertions rely on it listing the
     * same cultures in the same order as the controller's own provider.
     */
    private val cultures = JaldeRioProvider().supportedCultures

    @Test
    fun aSingleLanguageGivesOneRadioRowPerCultureWithOnlyItsOwnChecked() {
        val controller = InputLanguageListEpoxyController(JaldeRioProvider(), ListMode.Select, handler)

        // Indexing with 1 needs at least two supported cultures.
        controller.setData(LanguageSetting.SingleLanguageSetting(cultures[1]))

        val models = controller.adapter.copyOfModels
        assertTrue(models[0] is CultureNameModel_)
        assertTrue(models[1] is SwitchLanguageModel_)
        // drop(2) skips the two header rows. The cast throws if any other kind of model comes
        // after them.
        val rows = models.drop(2).map { it as RadioLanguageModel_ }
        // This comparison is order-sensitive: the rows must follow the provider's culture order
        // exactly.
        assertEquals(cultures, rows.map { it.languageItem().language })
        assertEquals(listOf(cultures[1]), rows.filter { it.languageItem().selected }.map { it.languageItem().language })
    }

    @Test
    fun multipleLanguagesInTheSettingModeGiveCheckboxRowsUnderTheSettingHeader() {
        val controller = InputLanguageListEpoxyController(JaldeRioProvider(), ListMode.Setting, handler)

        controller.setData(LanguageSetting.MultipleLanguageSetting(cultures[0], cultures[1]))

        val models = controller.adapter.copyOfModels
        assertTrue(models[0] is CultureToggleModel_)
        // Only the number of checkbox rows is checked, so their order and any other models after
        // the headers go unchecked.
        assertEquals(cultures.size, models.drop(2).count { it is CultureCheckboxModel_ })
    }
}
