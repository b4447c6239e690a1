package router

// The router to the card image preview under the name the card history screen imports.
typealias ImagePreviewModuleRouter =
    com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity.ImagePreviewModuleRouter
