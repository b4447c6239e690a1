/*
 * Declares five stateless singleton effects under one sealed parent, so a `when` over them can be
 * exhaustive.
 */
package app.contactmessage.state

sealed class ContactMessageEffect {

    object Idle : ContactMessageEffect()

    object Dismiss : ContactMessageEffect()

    object Refresh : ContactMessageEffect()

    object Navigate : ContactMessageEffect()

    object Close : ContactMessageEffect()

}
