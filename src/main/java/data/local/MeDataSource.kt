package data.local

import com.welrerio.domain.entity.Me
import com.welrerio.domain.entity.Uuid
import app.navigation2.AccountSetting
import model.JaldeRioUpdate

interface MeDataSource {
    fun saveUuid(uuid: Uuid)
    /**
     * fetchMe, fetchByKey, saveMe and the update* members suspend, so they need a coroutine.
     */
    suspend fun updateUserName(userName: String)
    suspend fun saveMe(me: Me)
    fun clear()
    suspend fun updateLastImageUpdateTime(update: JaldeRioUpdate)

    fun getEmail(): String?
    fun getAccessToken(): String?
    fun getMe(): Me?

    /** The signed-in user's id, or null with no one signed in. */
    fun getUserIdOrNull(): String? = getMe()?.user?.id

    suspend fun fetchMe(): Me?
    suspend fun fetchByKey(): Any?

    /**
     * Takes the account screen's user after an icon or background change: its image update time
     * is the user's new one (the image cache key).
     */
    suspend fun update(setting: AccountSetting) {
        updateLastImageUpdateTime(JaldeRioUpdate(setting.id.toString(), setting.lastImageUpdateTimeAsString.orEmpty()))
    }
}
