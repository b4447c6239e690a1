/*
 * Keeps the signed-in user's record in memory and in storage. Preference keys hold the uuid and
 * the email, while meDao supplies the full row, which is mapped to SynchronizedMe. One cached
 * SynchronizedMe, guarded by lock, serves getMe. Updates through meDao replace it with the row
 * they return, clear empties it, and an empty cache is refilled from storage on the next getMe.
 * fetchMe reads storage directly and leaves the cache unchanged.
 */
package data.local

import android.content.SharedPreferences
import com.welrerio.domain.entity.Me
import com.welrerio.domain.entity.SynchronizedMe
import com.welrerio.domain.entity.Uuid
import app.telvavia.db.MeDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.JaldeRioUpdate
import app.location.PreferenceHelper

class StorageMeDataSource(
    internal val preferences: SharedPreferences,
    internal val meDao: MeDao
) : MeDataSource {
    /**
     * Guards every read and write of cachedMe. setCachedMe runs while getMe already holds this
     * lock, which works because JVM monitors are reentrant.
     */
    private val lock: Any = Any()
    private var cachedMe: SynchronizedMe? = null

    public override fun saveUuid(req: Uuid) {
        // The uuid stored here is what getAccessToken later reads back.
        PreferenceHelper.putString(this.preferences, "key.uuid", req.userUuid)
    }

    public override suspend fun saveMe(me: Me) {
        withContext(Dispatchers.IO) {
            StoreMeAction(this@StorageMeDataSource, me)()
        }
    }

    public override fun getEmail(): String? {
        // The email is kept under key.my.user.id. A null result makes updateUserName and refreshMe
        // skip their storage lookup.
        return PreferenceHelper.getString(this.preferences, "key.my.user.id")
    }

    public override suspend fun updateUserName(userName: String) {
        val userId = getEmail()
        if (userId == null) {
        } else {
            val res = this.meDao.upsertCardWithNote(userId, userName)

            val asMe = if (res != null) {
                SynchronizedMe(
                    res.id, res.name, res.email,
                    res.companyId, res.companyName, res.companyDomainName,
                    res.companyCountry, res.belongingDepartmentId,
                    res.belongingDepartmentName,
                    res.userProfileCareerDepartmentName,
                    res.userProfileCareerTitle, res.edition,
                    res.lastImageUpdateTimeString
                )
            } else {
                null
            }
            // The cache takes the upserted row; a null result empties it, so the next
            // getMe reloads from storage.
            this.setCachedMe(asMe)
        }
    }

    public override fun getAccessToken(): String? {
        return PreferenceHelper.getString(this.preferences, "key.uuid")
    }

    public override suspend fun updateLastImageUpdateTime(
        accountcultureupdate: JaldeRioUpdate
    ) {
        // The update's code is passed in its string form together with its value. The returned
        // row, or null, then replaces the cache.
        val code = accountcultureupdate.code.toString()
        val obtained = this.meDao.upsertCard(code, accountcultureupdate.value)

        val asMe = if (obtained != null) {
            SynchronizedMe(
                obtained.id, obtained.name, obtained.email,
                obtained.companyId, obtained.companyName,
                obtained.companyDomainName, obtained.companyCountry,
                obtained.belongingDepartmentId,
                obtained.belongingDepartmentName,
                obtained.userProfileCareerDepartmentName,
                obtained.userProfileCareerTitle, obtained.edition,
                obtained.lastImageUpdateTimeString
            )
        } else {
            null
        }
        this.setCachedMe(asMe)
    }

    public override fun getMe(): Me? {
        val maybeCached: SynchronizedMe?
        synchronized(this.lock) {
            var me = this.cachedMe
            // Fill the memory cache from storage synchronously when it is empty.
            if (me == null) {
                // runBlocking runs refreshMe on the calling thread while the lock is held, so the
                // caller and any other lock user wait for the storage read. With no email or no
                // row, the cache stays null and getMe returns null.
                kotlinx.coroutines.runBlocking {
                    this@StorageMeDataSource.refreshMe()
                }
            }
            me = this.cachedMe
            // The returned Me is built from a copy() of the cached object, taken while the lock is
            // still held.
            maybeCached = me?.copy()
        }

        return if (maybeCached != null) {
            Me(maybeCached)
        } else {
            null
        }
    }

    /**
     * The next getMe call reloads from storage.
     */
    public override fun clear() {
        synchronized(this.lock) {
            this.cachedMe = null
        }
    }

    public override suspend fun fetchMe(): Me? {
        return withContext(Dispatchers.IO) {
            GetMeCoroutine(this@StorageMeDataSource)
        }
    }

    public override suspend fun fetchByKey() {
        withContext(Dispatchers.IO) {
            // PutMeOnMemoryAction runs on the IO dispatcher, off the caller's thread.
            PutMeOnMemoryAction(this@StorageMeDataSource)()
        }
    }

    internal fun setCachedMe(mutableMe: SynchronizedMe?) {
        synchronized(this.lock) {
            this.cachedMe = mutableMe
        }
    }

    internal suspend fun refreshMe() {
        val loaded = this.getEmail()

        // Without an email the cache is left as it was, not cleared.
        if (loaded == null) {
        } else {
            val persisted = this.meDao.persistCard(loaded)

            val converted = if (persisted != null) {
                SynchronizedMe(
                    persisted.id, persisted.name, persisted.email,
                    persisted.companyId, persisted.companyName,
                    persisted.companyDomainName, persisted.companyCountry,
                    persisted.belongingDepartmentId,
                    persisted.belongingDepartmentName,
                    persisted.userProfileCareerDepartmentName,
                    persisted.userProfileCareerTitle, persisted.edition,
                    persisted.lastImageUpdateTimeString
                )
            } else {
                null
            }
            this.setCachedMe(converted)
        }
    }
}
