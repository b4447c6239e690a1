/*
 * Acts as a two-argument function whose behaviour is fixed by kind at construction. Kind 0 pushes
 * a selected contact and target type into the banner store's model. Any other kind serves as a
 * Koin definition. Every argument is cast, so a wrong type throws ClassCastException.
 */
package app.contactlist.followingkmp

import app.contacts.presentation.FollowingTabViewProperty
import app.contacts.presentation.FollowingTabViewProperty.TargetControl.TargetControlType
import app.following.event.ColleagueContactLoadRequest
import app.following.event.CompanyContactLoadRequest
import app.following.flux.CompanyContactItemBinding
import app.following.flux.ResignationNotificationModel
import com.welrerio.WelrerioApplication
import contactitem.ContactId2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// kind 0 reports the selected contact; any other kind returns the captured application for a Koin definition.
internal class ContactActionHandler(
    val kind: Int,
    val captured: Any?
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val fragment = captured as KmpFollowingContactListFragment
                val contactId = p1 as ContactId2
                val targetType = p2 as FollowingTabViewProperty.TargetControl.TargetControlType
                // The banner store value must be a ResignationNotificationModel, or this cast
                // throws.
                val model = fragment.bannerStore.value as ResignationNotificationModel
                // The contact binding is dispatched first; only then does the result handler get a
                // load request matching the target, each built with null.
                model.dispatcher.dispatch(CompanyContactItemBinding(contactId))
                when (targetType) {
                    is TargetControlType.ColleagueTarget -> {
                        model.resultHandler.onResult(ColleagueContactLoadRequest(null))
                    }
                    is TargetControlType.CompanyTarget -> {
                        model.resultHandler.onResult(CompanyContactLoadRequest(null))
                    }
                }
                // For kind 0 the function result is Unit.
                Unit
            }
            else -> {
                val acquiredScope = p1 as Scope
                val parameters = p2 as ParametersHolder
                captured as WelrerioApplication
            }
        }
    }
}
