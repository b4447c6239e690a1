/*
 * Builds a SelectImageFailedEventStore on the given dispatcher and screen instance id and sets
 * nothing else on it. FACTORY is a single shared instance of this function type.
 */
package com.welrerio.feature.importbizcardimage

import milavik.clip.SelectImageFailedEventStore
import screeninstance.ScreenInstanceDispatcher
import screeninstance.ScreenInstanceId

internal class SelectImageFailedEventStoreFactory : (ScreenInstanceDispatcher, ScreenInstanceId) -> SelectImageFailedEventStore {
    override fun invoke(dispatcher: ScreenInstanceDispatcher, screenInstanceId: ScreenInstanceId): SelectImageFailedEventStore {
        return SelectImageFailedEventStore(dispatcher, screenInstanceId)
    }

    companion object {
        val FACTORY = SelectImageFailedEventStoreFactory()
    }
}
