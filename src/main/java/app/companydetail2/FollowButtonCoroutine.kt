/*
 * Suspending callable that runs onFollow only when isFollowed is true and otherwise does nothing.
 */
package app.companydetail2

class FollowButtonCoroutine(
    private val isFollowed: Boolean,
    private val onFollow: () -> Unit
) {
    suspend operator fun invoke() {
        if (isFollowed) {
            onFollow()
        }
    }
}
