package app.persondetail.databinding

// The user detail's phone and email row binding under the name its row holder takes it.
typealias CapturedImagePreviewSubcomponent = databinding.ItemUserSummaryBinding
