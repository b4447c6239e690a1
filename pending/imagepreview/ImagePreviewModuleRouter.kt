package imagepreview

// The router to the card image preview under the name the contact detail screen imports.
typealias ImagePreviewModuleRouter =
    com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity.ImagePreviewModuleRouter
