package messagethread

import androidx.fragment.app.Fragment
import com.welrerio.feature.message.messagethread.MessageThreadActivity

/** A message thread shown inside another screen: the thread named by its "key.thread.id" argument. */
class MessageThreadFragment : Fragment() {

    val viewModel: MessageThreadActivity.ThreadArgs by lazy {
        MessageThreadActivity.ThreadArgs(arguments?.getString(MessageThreadActivity.KEY_THREAD_ID).orEmpty())
    }
}
