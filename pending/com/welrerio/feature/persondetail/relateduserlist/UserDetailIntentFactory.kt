package com.welrerio.feature.persondetail.relateduserlist

import android.content.Context
import android.content.Intent
import app.intent2.IntentFactoryImpl

/** The user detail of a user related to a person, known by id only. */
class UserDetailIntentFactory {
    fun makeRelatedUserDetailIntent(context: Context, userId: String): Intent =
        IntentFactoryImpl(context).createUserDetailIntentFromParams(userId, null, null, null, null, null, null)
}
