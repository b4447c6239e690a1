package com.welrerio.feature.inputlanguage.common.list

import com.airbnb.epoxy.TypedEpoxyController
import com.welrerio.domain.constant.JaldeRio
import app.ui.inputlanguage.ActionHandler
import languagelist.HeaderSelectModel_
import languagelist.HeaderSettingModel_
import languagelist.LanguageItemCheckBoxModel_
import languagelist.LanguageItemRadioButtonModel_
import languagelist.LanguageRadioState
import languagelist.ListMode
import languagelist.MultipleSelectToggleModel_
import app.jalderio.JaldeRioProvider
import app.jalderio.LanguageSetting

class InputLanguageListEpoxyController(
    languagesFactory: JaldeRioProvider,
    private val listMode: ListMode,
    private val listener: ActionHandler,
) : TypedEpoxyController<LanguageSetting>() {

    /**
     * Read once at construction, so later changes to the supported cultures appear only in a new
     * controller.
     */
    private val languages: List<JaldeRio> = languagesFactory.getSupportedCultures()

    override fun buildModels(data: LanguageSetting?) {
        // With no setting yet, no models are added at all, not even the header or the toggle.
        data ?: return

        when (listMode) {
            ListMode.Setting -> {
                HeaderSettingModel_()
                    .withSettingHeaderId()
                    .addTo(this)
            }
            ListMode.Select -> {
                HeaderSelectModel_()
                    .withHeaderId()
                    .addTo(this)
            }
        }

        MultipleSelectToggleModel_()
            .withToggleId()
            .setting(data)
            .listener(listener)
            .addTo(this)

        // IDs combine the culture name with the row kind, so switching between multiple and single
        // mode gives new rows instead of rebinding old ones.
        languages.forEach { lang ->
            when (data) {
                is LanguageSetting.MultipleLanguageSetting -> {
                    LanguageItemCheckBoxModel_()
                        .withId("${lang.name}_checkbox")
                        .culture(lang)
                        .setting(data)
                        .listener(listener)
                        .addTo(this)
                }
                is LanguageSetting.SingleLanguageSetting -> {
                    // At most one row is checked, and none if data.language is not among the
                    // supported cultures.
                    LanguageItemRadioButtonModel_()
                        .withId("${lang.name}_radio")
                        .state(
                            LanguageRadioState(
                                language = lang,
                                isChecked = lang == data.language
                            )
                        )
                        .listener(listener)
                        .addTo(this)
                }
            }
        }
    }

}
