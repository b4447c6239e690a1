/*
 * A message is never sendable while busy or with blank text, and a new thread also needs at least
 * one colleague.
 */
package app.contactmessage

import contactmessage.ThreadAction

object SendEnabledChecker {
  fun isSendable(
    threadAction: ThreadAction,
    text: String,
    colleagues: List<*>,
    isBusy: Boolean
  ): Boolean = when (threadAction) {
    is ThreadAction.CreateNewThread ->
      !isBusy && !text.isBlank() && colleagues.isNotEmpty()
    is ThreadAction.ReplyToThread ->
      !isBusy && !text.isBlank()
  }
}
