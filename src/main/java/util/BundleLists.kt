package util

import android.os.Bundle
import app.dispatch3.IntentExtras

/** Puts [list] under [key]: as a parcelable array list when every item is Parcelable, else serialized. */
fun <T> Bundle.putParcelableList(key: String, list: List<T>?): Bundle = IntentExtras.putList(this, key, list)
