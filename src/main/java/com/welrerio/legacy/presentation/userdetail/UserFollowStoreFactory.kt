package com.welrerio.legacy.presentation.userdetail

/** The user detail screen's store factory under the name its injector reads. */
object UserFollowStoreFactory {
    val factory: ScreenInstanceFactory = ScreenInstanceFactory
}
