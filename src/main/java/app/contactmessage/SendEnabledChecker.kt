package app.contactmessage

import app.strings.StringUtil
import contactmessage.ThreadAction

object SendEnabledChecker {
  fun isSendable(
    threadAction: ThreadAction,
    text: String,
    colleagues: List<*>,
    isBusy: Boolean
  ): Boolean = when (threadAction) {
    is ThreadAction.CreateNewThread ->
      !isBusy && !StringUtil.isBlank(text) && colleagues.isNotEmpty()
    is ThreadAction.ReplyToThread ->
      !isBusy && !StringUtil.isBlank(text)
  }
}
