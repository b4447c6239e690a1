package app.virtualcard.link

import java.io.Serializable

/**
 * A virtual card's web link that the app was opened with (https, path /virtual_cards/<cardPath>),
 * and where it was shared from. The launcher hands it to the virtual card dispatch screen, which
 * receives the card it names.
 */
data class FallbackLink(
    val cardPath: String,
    val source: Source,
) : Serializable {
    /** From the link's query: my_eight_card=1 (the sender's own card list), qr=1, or neither. */
    enum class Source { MyDorviRia, QR, Unknown }
}
