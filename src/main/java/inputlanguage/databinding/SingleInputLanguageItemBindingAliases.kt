package inputlanguage.databinding

// The single input-language list's rows under the names its adapter imports: the header text row
// and the frame-and-radio language row.
typealias InputLanguageItemSingleInputLanguageHeaderBinding = app.ui.databinding2.AbstractDescriptionOnlyBinding
typealias InputLanguageItemSingleInputLanguageRadioBinding = app.ui.databinding2.AbstractFrameRadioBinding
