package preview

// The image preview's side store under the name these callers import.
typealias BizCardImageSideStore = app.telvavia.image2.TelvaViaImageSideHandler
