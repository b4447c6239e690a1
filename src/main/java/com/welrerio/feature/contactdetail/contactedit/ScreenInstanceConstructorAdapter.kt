/*
 * Matches the two-argument factory signature. Each call returns a new BalloonStore created from
 * the dispatcher and screen instance id.
 */
package com.welrerio.feature.contactdetail.contactedit

import app.calendar.BalloonStore
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

internal object ScreenInstanceConstructorAdapter : (Dispatcher, ScreenInstanceId) -> BalloonStore {

	public override operator fun invoke(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId): BalloonStore {
        return BalloonStore(dispatcher, screenInstanceId)
    }
}
