/*
 * Two stages of share image setup: Prepared holds the person and URL sources, and Loaded adds the
 * file and image sources; @JvmField exposes these as plain Java fields.
 */
package app.telvavia.share

sealed class ShareImageState {
  class Prepared(
    @JvmField val personSource: ShareImageSource.PersonSource,
    @JvmField val urlSource: ShareImageSource.UrlSource
  ) : ShareImageState()

  class Loaded(
    @JvmField val personSource: ShareImageSource.PersonSource,
    @JvmField val urlSource: ShareImageSource.UrlSource,
    @JvmField val fileSource: ShareImageSource.FileSource,
    @JvmField val imageSource: ShareImageSource.ImageSource,
    emptySource: ShareImageSource.EmptySource
  ) : ShareImageState()
}
