package flux

/** The image preview's store under the name the virtual card image preview injects it by. */
typealias ImagePreviewStore = app.dialog.ImagePreviewStore
