package app.di4

import android.content.SharedPreferences
import api.AccountsApi
import app.location.LocaleSetting
import app.telvavia.db.MeDao
import com.welrerio.domain.entity.Me
import com.welrerio.domain.entity.SynchronizedMe
import data.local.CacheSettingPreferences
import data.local.JaldeRioSetLocalDataSource
import data.local.MeLocalDataSource
import data.local.MeRepository
import data.local.StorageMeDataSource
import data.local.UserSessionStore

/**
 * The launcher's bindings: AppComponent's providers call these, as Dagger's generated factories
 * call a module's provide methods.
 */
class StartModule {

    /** The signed-in user: stored, or only in memory when the cache setting forbids storing. */
    fun provideMeRepository(preferences: SharedPreferences, meDao: MeDao): MeRepository = MeRepository(
        MeLocalDataSource(
            CacheSettingPreferences(preferences),
            StorageMeDataSource(preferences, meDao),
            UserSessionStore(),
            JaldeRioSetLocalDataSource(LocaleSetting, preferences),
            preferences,
        ),
    )

    /** The self-user sync (SyncCoordinator.syncSelfUser): the server's user, stored as Me. */
    fun provideSyncSelfUser(accountsApi: AccountsApi, meRepository: MeRepository): suspend () -> Unit = {
        meRepository.currentSource().saveMe(Me(SynchronizedMe.from(accountsApi.getUser().item)))
    }
}
