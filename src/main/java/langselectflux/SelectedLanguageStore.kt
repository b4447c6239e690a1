package langselectflux

// The card language screen's store of the chosen languages, under the name the screen imports.
typealias SelectedLanguageStore = inputlanguage.langselect.flux.LangSelectStore
