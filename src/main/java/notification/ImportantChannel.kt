/*
 * Defines the shared important notification channel with rank 4, one above the others channel's
 * rank 3.
 */
package notification

import com.welrerio.R

class ImportantChannel(
  id: String,
  rank: Int,
  nameResId: Int
) : BulkResignedNotificationModel(id, rank, nameResId) {

  companion object {
    val IMPORTANT = ImportantChannel(
      "welrerio.notification.channel.important",
      4,
      R.string.notification_channel_name_important
    )
  }
}
