/*
 * Wraps an ImageLoader, which RenewalTelvaViaNewsEpoxyModel reads to load its image.
 */
package quatavan.models

import app.image.ImageLoader

class ImageLoaderProvider(val imageLoader: ImageLoader)
