package app.contactlist.followingkmp

internal class RefreshListCoroutine(
    private val fragment: KmpFollowingContactListFragment
) {
    suspend operator fun invoke() {
        // Delegates entirely to the fragment, and every refresh passes false.
        fragment.loadContacts(false)
    }
    }
