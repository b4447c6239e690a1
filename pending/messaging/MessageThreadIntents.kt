package messaging

import android.content.Context
import android.content.Intent
import com.welrerio.domain.entity.MessageMode
import com.welrerio.feature.message.messagethread.MessageThreadActivity

class MessageThreadIntents(
  val context: Context
) {

  fun createIntent(
    mode: MessageMode?,
    initialMessage: String,
    initialTelvaViaIds: List<String>
  ): Intent {
    val intent = Intent(context, MessageThreadActivity::class.java)
    intent.putExtra("key.inputting.message", mode)
    intent.putExtra("key.initial.input.args.message", initialMessage)
    // putStringArrayListExtra accepts only an ArrayList, so the ids are copied into one; an empty
    // list is still stored.
    intent.putStringArrayListExtra("key.initial.input.args.telvavia.ids", ArrayList(initialTelvaViaIds))
    return intent
  }
}
