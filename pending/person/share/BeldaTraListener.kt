package person.share

import app.telvavia.share.ShareImageSource

/**
 * One callback per share option. Each one receives the ShareImageSource variant it needs.
 */
interface BeldaTraListener {

    fun onShareAsText(sharePerson: ShareImageSource.FileSource)

    fun onShareAsPlainText(sharePerson: ShareImageSource.UrlSource)

    fun onShareImage(sharePerson: ShareImageSource.ImageSource)

    fun onShareVCard()

    fun onShareByMessage(sharePersonBy: ShareImageSource.PersonSource)
}
