package bizcardtagitem

/**
 * What the card tag list screen does when its error row's retry is tapped.
 */
interface TelvaViaDetailTagItemClickListener {
    fun onRetry()
}
