package filter

import contact.ContactMethod

/**
 * The following tab's contact filter: the contact methods shown, and whether only contacts with a
 * memo are shown.
 */
data class FollowingContactFilter(
    val types: List<ContactMethod>,
    val memo: Boolean,
)
