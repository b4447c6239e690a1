package databinding

// The face photo viewer's binding under the name the viewer imports.
typealias ImagePreviewFacePhoto = app.ui.databinding.FacePhotoBindingBase
