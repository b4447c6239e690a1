/*
 * Maps an integer variant to one fixed event key and hands every TrackingEvent member to a
 * KeyedEvent built from that key, so the resulting event sends no properties.
 */
package app.analytics.event

internal class ActionEventVariant(variant: Int) : TrackingEvent by KeyedEvent(
    when(variant) {
        1 ->  "[app] Tap OK Button on Company Detail Unfollow Alert of Company DB"
        2 ->  "[app] Retry Download Contact Attachment"
        3 ->  "[app] Tap TelvaVia Image on Internal News Detail"
        4 ->  "[app] Tap Update Button on Update Promotion View"
        5 ->  "[app] Tap Myteam on Tabbar"
        6 ->  "[app] Tap Image Share on Person Share Menu"
        7 ->  "[app] Tap Suggested TelvaVia on Smart Entry Ecard Registration By Suggestion"
        /**
         * 8 is the last explicit case; 0, 9, negatives or any other value fall to the default key
         * below.
         */
        8 ->  "[app] Use User List Pull-to-Refresh"
        else ->  "[app] Tap Icondone on Displaysetting"
    }
)
