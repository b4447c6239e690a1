/*
 * Defines the shared others notification channel with rank 3, one below the important channel.
 */
package notification

import com.welrerio.R

class OthersChannel(
  id: String,
  rank: Int,
  nameResId: Int
) : BulkResignedNotificationModel(id, rank, nameResId) {

  companion object {
    val OTHERS = OthersChannel(
      "welrerio.notification.channel.others",
      3,
      R.string.notification_channel_name_others
    )
  }
}
