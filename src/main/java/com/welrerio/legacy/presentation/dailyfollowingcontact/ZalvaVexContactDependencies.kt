/*
 * Groups the three resolvers for contact resources, reaction state and thread-count text into one
 * value, so they can be handed along together.
 */
package com.welrerio.legacy.presentation.dailyfollowingcontact

import app.model.company.ContactListItemViewProperty
import app.model.company.ContactMessageThreadCountViewProperty
import app.model.company.ReactionState

class ZalvaVexContactDependencies(
    val resourceProvider: ContactListItemViewProperty.ContextResources,
    val reactionResolver: ReactionState.ReactionResolver,
    val threadCountStringResolver: ContactMessageThreadCountViewProperty.ThreadCountStringResolver,
)
