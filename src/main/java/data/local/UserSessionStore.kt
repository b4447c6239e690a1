/*
 * Holds the signed-in user and UUID only in memory as a MeDataSource: the fetch methods return
 * whatever was last saved, the update methods rewrite fields of the held user, and clear drops
 * both values.
 */
package data.local

import com.welrerio.domain.entity.Me
import com.welrerio.domain.entity.Uuid
import model.JaldeRioUpdate

class UserSessionStore : MeDataSource {
    private var me: Me? = null
    private var uuid: Uuid? = null

    /**
     * There is nothing to load, because state only comes from saveMe and saveUuid.
     */
    override suspend fun fetchByKey() {
        // NOP
    }

    override fun saveUuid(uuid: Uuid) {
        this.uuid = uuid
    }

    override suspend fun updateUserName(userName: String) {
        // Does nothing while me is null; the name is only applied to an existing user.
        me?.user?.copy(
            name = userName
        )?.let {
            me = me?.copy(it)
        }
    }

    override suspend fun saveMe(me: Me) {
        this.me = me
    }

    override suspend fun updateLastImageUpdateTime(update: JaldeRioUpdate) {
        me?.user?.copy(
            lastImageUpdateTimeString = update.value
        )?.let {
            me = me?.copy(it)
        }
    }

    override fun clear() {
        me = null
        uuid = null
    }

    override fun getEmail(): String? = me?.user?.id

    /**
     * The access token is the saved UUID's userUuid, so it stays null until saveUuid runs or after
     * clear.
     */
    override fun getAccessToken(): String? = uuid?.userUuid

    override fun getMe(): Me? = me

    override suspend fun fetchMe(): Me? {
        return me
    }
}
