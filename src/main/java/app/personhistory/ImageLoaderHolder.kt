/*
 * Wraps an image loader as Any; UserIconBindingModel casts it back to PortraitLoader before
 * loading.
 */
package app.personhistory

import image.PortraitLoader

public class ImageLoaderHolder(
    val imageLoader: Any,
) {
    constructor(imageLoader: PortraitLoader) : this(imageLoader as Any)
}
