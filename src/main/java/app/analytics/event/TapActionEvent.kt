/*
 * Maps an integer variant to one fixed event key and delegates every TrackingEvent member to a
 * KeyedEvent built from it, so the event has no properties. Unlisted variants fall to the
 * Displaysetting background key.
 */
package app.analytics.event

internal class TapActionEvent(variant: Int) : TrackingEvent by KeyedEvent(
    when(variant) {
        1 ->  "[app] Tap OK Button on Company Detail Unfollow Alert"
        2 ->  "[app] Remove Attachment on EditReport"
        3 ->  "[app] Tap Message Share on Belonging Company News Detail"
        4 ->  "[app] Tap Not Update Button on Update Promotion View"
        5 ->  "[app] Tap Upload TelvaVia Image"
        6 ->  "[app] Viewed Person Portrait Preview"
        7 ->  "[app] Tap Select Other TelvaVia on Smart Entry Ecard Registration Without Suggestion"
        8 ->  "[app] Tap Searchcolleague on Myteam"
        /**
         * 9 is the last explicit case; 0, 10 or any other value falls through to the default key.
         */
        9 ->  "[app] Tap Ecard Updated By Digitization Notification"
        else ->  "[app] Tap background on Displaysetting"
    }
)
