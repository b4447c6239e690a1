package util

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import extensions.setNavigationClickAction as setNavigationOnToolbar
import java.io.Serializable

/** The toolbar's navigation icon and what tapping it does. */
fun Toolbar.setNavigationClickAction(@DrawableRes iconRes: Int, action: () -> Unit) = setNavigationOnToolbar(iconRes, action)

/**
 * Puts [list] under [key] as one list, as IntentExtras.getList reads it back: a Parcelable list when
 * every element is Parcelable, else a serializable one.
 */
fun putList(bundle: Bundle, key: String, list: List<*>) {
    if (list.all { it is Parcelable }) {
        bundle.putParcelableArrayList(key, ArrayList(list.map { it as Parcelable }))
    } else {
        bundle.putSerializable(key, ArrayList(list) as Serializable)
    }
}
