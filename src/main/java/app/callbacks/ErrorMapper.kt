/*
 * Maps one argument according to kind. It can report a search-view error to Crashlytics, look up a
 * Firebase app by name, unwrap Items, build a MessageUserModel from a reaction user, or pass the
 * input through. Each kind casts its input first, so an input of the wrong type throws
 * ClassCastException.
 */
package app.callbacks

import androidx.lifecycle.LiveData
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.entity.Items
import com.welrerio.domain.entity.MessageReactionUser
import com.welrerio.utility.AnonymizedException
import app.message.common.MessageUserModel

class ErrorMapper(val kind: Int) : (Any?) -> Any? {
  override fun invoke(o: Any?): Any? = when (kind) {
    0 -> {
      val e = o as Throwable

      // The error is wrapped with a fixed message before it is reported.
      val e1 = AnonymizedException.create("RxSearchView Error", e)
      try {
        Firebase.crashlytics.recordException(e1)
        e1.toString()
      } catch (e2: Throwable) {
        // Reporting failures are ignored on purpose.
      }

      Unit
    }
    1 -> {
      // Firebase's merged lookup of a named app: the public FirebaseApp.getInstance does the same.
      val x = o as String
      FirebaseApp.getInstance(x)
    }
    2 -> {
      (o as Items<*>).items
    }
    3 -> {
      val user = o as MessageReactionUser

      // The second flag is true only when the user's department name has non-blank text.
      MessageUserModel(user.user, !user.user.udepartmentName.isBlank(), false, false)
    }
    4 -> o as LiveData<*>
    else -> {
      o as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
      Unit
    }
  }
}
