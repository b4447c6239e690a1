package feed

/**
 * The feed's promotion card for the following timeline: its "learn more" and close buttons go to
 * the feed's [feedClickListener].
 */
class FollowingTimelinePromotionItem(val feedClickListener: FeedClickListener) {
    interface FeedClickListener {
        fun onFollowingTimelineLearnMoreClicked()

        fun onFollowingTimelineCloseClicked()
    }
}
