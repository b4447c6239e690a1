package com.welrerio.feature.inputlanguage.common.list

import com.airbnb.epoxy.TypedEpoxyController
import com.welrerio.domain.constant.JaldeRio
import app.ui.inputlanguage.ActionHandler
import app.ui.inputlanguage.CultureCheckboxModel_ as LanguageItemCheckBoxModel_
import app.ui.inputlanguage.CultureNameModel_ as HeaderSelectModel_
import app.ui.inputlanguage.CultureToggleModel_ as HeaderSettingModel_
import app.ui.inputlanguage.LanguageItem
import app.ui.inputlanguage.RadioLanguageModel_ as LanguageItemRadioButtonModel_
import app.ui.inputlanguage.SwitchLanguageModel_ as MultipleSelectToggleModel_
import languagelist.ListMode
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
    private val languages: List<JaldeRio> = languagesFactory.supportedCultures

    override fun buildModels(data: LanguageSetting?) {
        // With no setting yet, no models are added at all, not even the header or the toggle.
        data ?: return

        when (listMode) {
            ListMode.Setting -> {
                HeaderSettingModel_()
                    .id("header")
                    .addTo(this)
            }
            ListMode.Select -> {
                HeaderSelectModel_()
                    .id("header")
                    .addTo(this)
            }
        }

        MultipleSelectToggleModel_()
            .id("toggleItem")
            .selectedLanguage(data)
            .listener(listener)
            .addTo(this)

        // IDs combine the culture name with the row kind, so switching between multiple and single
        // mode gives new rows instead of rebinding old ones.
        languages.forEach { lang ->
            when (data) {
                is LanguageSetting.MultipleLanguageSetting -> {
                    LanguageItemCheckBoxModel_()
                        .id("${lang.name}_checkbox")
                        .language(lang)
                        .selectedLanguage(data)
                        .listener(listener)
                        .addTo(this)
                }
                is LanguageSetting.SingleLanguageSetting -> {
                    // At most one row is checked, and none if data.language is not among the
                    // supported cultures.
                    LanguageItemRadioButtonModel_()
                        .id("${lang.name}_radio")
                        .languageItem(
                            LanguageItem(
                                language = lang,
                                selected = lang == data.language
                            )
                        )
                        .listener(listener)
                        .addTo(this)
                }
            }
        }
    }

}
