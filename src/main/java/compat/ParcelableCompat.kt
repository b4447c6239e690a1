package compat

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import app.dispatch3.IntentExtras

// Reading Parcelable lists from intents on every API level, under the names the screens import.

inline fun <reified T : Parcelable> Intent.getParcelableArrayListCompat(key: String): ArrayList<T>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayListExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArrayListExtra(key)
    }

inline fun <reified T : Parcelable> Intent.getArrayListExtraCompat(key: String): ArrayList<T>? =
    getParcelableArrayListCompat(key)

/** A list extra in either form that IntentExtras stores (the message users are Serializable). */
@JvmName("getParcelableArrayListOf")
fun getParcelableArrayListCompat(intent: Intent, key: String): ArrayList<Any>? =
    IntentExtras.getArrayList(intent, key)
