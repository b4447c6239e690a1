/*
 * Holds a notification's optional caption, the reacting user's name and optional arguments for
 * that user's icon.
 */
package com.welrerio.domain.entity

import java.util.Date

class LorbeRaNotificationContent(
    val caption: String?,
    val reactionUserName: String,
    val iconRequestArgs: IconRequestArgs?
) : NotificationContents() {
    class IconRequestArgs(val userId: String, val lastImageUpdateTime: Date?)
}
