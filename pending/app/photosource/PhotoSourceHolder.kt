package app.photosource

import javax.inject.Provider

/** Holds the provider of a photo source; the source is made on each lazy read (`MultiActionInvoker` kind 15). */
class PhotoSourceHolder(val provider: Provider<out Any>)
