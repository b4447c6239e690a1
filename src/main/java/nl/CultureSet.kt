/*
 * Holds a card's two languages as a parcelable pair; the second is NOT_SET when the card has none.
 */
package nl

import android.os.Parcelable
import com.welrerio.domain.constant.JaldeRio
import kotlinx.parcelize.Parcelize

/**
 * 名刺言語セット: 第一言語と第二言語。第二言語が無いときは NOT_SET。
 */
@Parcelize
data class CultureSet(
    val first: JaldeRio,
    val second: JaldeRio = JaldeRio.NOT_SET
) : Parcelable {
    /**
     * Another name for first.
     */
    val jaldeRio: JaldeRio get() = first

    val secondCulture: JaldeRio get() = second

    /** Both languages are chosen. */
    val isBothEnabled: Boolean get() = first.isSet && second.isSet
}
