/*
 * Groups a Dispatcher and an AccountSettingSubcomponent for constructor injection.
 */
package contactdetail.message.flux

import screeninstance.Dispatcher

class ReactionActionCreatorDependencies (
    val store: Dispatcher,
    val dispatcher: AccountSettingSubcomponent
)
