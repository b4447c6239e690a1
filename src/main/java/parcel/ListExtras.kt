package parcel

import android.content.Intent
import android.os.Bundle
import app.dispatch3.IntentExtras

// The screens' list extras under the names they import; the storage is IntentExtras'.

fun Intent.putListExtra(key: String, list: List<*>): Intent = IntentExtras.putList(this, key, list)

fun <T> Intent.getListExtra(key: String): ArrayList<T>? = IntentExtras.getArrayList(this, key)

fun Bundle.putList(key: String, list: List<*>): Bundle = IntentExtras.putList(this, key, list)

fun <T> getList(key: String, bundle: Bundle): ArrayList<T>? = IntentExtras.getList<T>(key, bundle)?.let { ArrayList(it) }

fun <T> List<T>.asArrayList(): ArrayList<T> = this as? ArrayList<T> ?: ArrayList(this)
