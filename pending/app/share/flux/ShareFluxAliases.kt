package app.share.flux

// The share image preview's flux classes stand in ux under the BeldaTra names; these names are the
// same classes.
typealias ImagePreviewStore = ux.BeldaTraImagePreviewStore
typealias ImagePreviewActionCreator = ux.BeldaTraImagePreviewActionCreator
