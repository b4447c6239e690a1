package app.telvavia.share

/**
 * Loaded carries the same person and URL sources as Prepared, plus the file and image sources.
 */
sealed class ShareImageState {
  class Prepared(
    val personSource: ShareImageSource.PersonSource,
    val urlSource: ShareImageSource.UrlSource
  ) : ShareImageState()

  class Loaded(
    val personSource: ShareImageSource.PersonSource,
    val urlSource: ShareImageSource.UrlSource,
    val fileSource: ShareImageSource.FileSource,
    val image: ShareImageSource.ImageSource,
    emptySource: ShareImageSource.EmptySource
  ) : ShareImageState()
}
