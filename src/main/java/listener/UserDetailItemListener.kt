package listener

// What a user detail row loads its company logo with, under the name the row holder takes it.
typealias UserDetailItemListener = app.image.ImageLoader
