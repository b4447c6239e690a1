package compat

import android.content.Intent
import android.os.Bundle
import app.dispatch3.IntentExtras
import com.welrerio.domain.entity.MessageUser

// The message user lists the user selection screens pass in intent extras and keep in their saved
// state; the storage is IntentExtras'.

/** The message users put under [key] as a list, or null. */
fun Intent.getExtra(key: String): ArrayList<MessageUser>? = IntentExtras.getArrayList(this, key)

/** Stores [users] under [key]. */
fun Bundle.putExtra(key: String, users: List<MessageUser>): Bundle = IntentExtras.putList(this, key, users)

/** The message users stored under [key] in [bundle], or null. */
fun readList(key: String, bundle: Bundle): List<MessageUser>? = IntentExtras.getList(key, bundle)
