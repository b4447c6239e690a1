package databinding

// The card language screens' layout (a toolbar over an Epoxy list) under the names the screens
// import.
typealias InputLanguageBinding = app.ui.databinding2.AbstractEpoxyRecyclerToolbarBinding
typealias DefaultInputLanguageBinding = app.ui.databinding2.AbstractEpoxyRecyclerToolbarBinding
