package app.telvavia.share

import app.navigation2.ResignedNotificationModel
import com.welrerio.domain.entity.Person
import java.net.URL

sealed class ShareImageSource {

  class PersonSource(val person: Person) : ShareImageSource()

  class UrlSource(val url: URL) : ShareImageSource()

  class FileSource(val file: ResignedNotificationModel) : ShareImageSource()

  sealed class ImageSource : ShareImageSource() {

    /**
     * Computed once, on first access: null for Unavailable, otherwise the key of the
     * KeyedImageSource.
     */
    val image by lazy {
      // This when is an exhaustive expression, so a new ImageSource subtype will not compile until
      // it is handled here.
      when (this) {
        Unavailable -> null
        is KeyedImageSource -> key
      }
    }

    class KeyedImageSource(val key: TelvaViaForShareImageKey) : ImageSource()

    object Unavailable : ImageSource()
  }

  object EmptySource : ShareImageSource()
}
