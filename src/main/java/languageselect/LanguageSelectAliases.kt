package languageselect

// The card language screen's flux classes under the names its injector imports.
typealias BizCardsApiHolder = inputlanguage.langselect.flux.BizCardsApiHolder
typealias InitializeActionCreator = inputlanguage.langselect.flux.InitializeActionCreator
typealias SelectedLanguageStore = inputlanguage.langselect.flux.LangSelectStore
typealias SideChangeActionCreator = inputlanguage.langselect.flux.SideChangeActionCreator
