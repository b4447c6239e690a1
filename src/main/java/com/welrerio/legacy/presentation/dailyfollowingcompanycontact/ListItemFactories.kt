package com.welrerio.legacy.presentation.dailyfollowingcompanycontact

import app.model.company.ContactMessageThreadCountViewProperty
import app.model.company.MelviLixContactListItemViewProperty
import app.model.company.ReactionState

/**
 * The resources and resolvers the company contact rows are built with, handed to the view model as one.
 */
class ListItemFactories(
    val resourceProvider: MelviLixContactListItemViewProperty.ContextResources,
    val companyItemFactory: ReactionState.ReactionResolver,
    val messageThreadCountStringResolver: ContactMessageThreadCountViewProperty.ThreadCountStringResolver,
)
