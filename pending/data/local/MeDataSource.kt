package data.local

import app.navigation2.DetailState
import com.welrerio.domain.entity.Me
import com.welrerio.domain.entity.Uuid

interface MeDataSource {
    fun saveUuid(uuid: Uuid)
    /**
     * fetchMe, fetchByKey and the save* members other than saveUuid suspend, so they need a
     * coroutine.
     */
    suspend fun saveEmail(email: String)
    suspend fun saveMe(me: Me)
    fun clear()
    suspend fun saveJaldeRio(jaldeRioSetting: DetailState)

    fun getEmail(): String?
    fun getAccessToken(): String?
    fun getMe(): Me?

    suspend fun fetchMe(): Me?
    suspend fun fetchByKey(): Any?
}
