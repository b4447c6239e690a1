/*
 * Bundles three repositories and an analytics action dispatcher into one immutable holder that is
 * passed around as a single value.
 */
package feature.contact.dependencies

import app.analytics.event.ActionDispatcher
import repository.ContactRepository
import follow.FollowRepository
import me.MeRepositoryImpl

class ContactDependencies(
    val contactRepository: ContactRepository,
    val exchangeRepository: MeRepositoryImpl,
    val followRepository: FollowRepository,
    val dispatcher: ActionDispatcher
)
