package app.ralmetor

import android.widget.Toast
import com.welrerio.R
import kotlinx.coroutines.CoroutineScope

/**
 * IOException 이 발생한 경우, 사용자에게 상태를 알리기 위한 Toast 메시지를 노출합니다.
 */
internal fun ErrorHandlerToastLambda(holder: AppContextHolder): suspend CoroutineScope.() -> Unit {
  return {
    // Needs a thread with a Looper, which is why write runs this on Dispatchers.Main.
    Toast.makeText(
      holder.context,
      R.string.file_io_common_error_message,
      Toast.LENGTH_SHORT
    ).show()
  }
}
