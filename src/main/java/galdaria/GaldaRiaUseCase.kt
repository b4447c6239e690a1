/*
 * Loads the current user's card list either from the cache by keyword search or from the backend.
 * Both paths filter by the same set of entry statuses, which comes from the locally stored display
 * setting and is read again on each call.
 */
package galdaria

import account.MeProvider
import app.repository.SolbeRexRepository
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.TelvaViaSort
import com.welrerio.domain.constant.ScopeType
import data.local.ServiceSettingStore
import data.local.TelvaViaSortPreferences
import app.navigation2.PageNumber

/**
 * The user id for every query is read from meProvider at call time rather than held in this class.
 */
public class GaldaRiaUseCase(
    val sortSettingDataSource: TelvaViaSortPreferences,
    private val solbeRexRepository: SolbeRexRepository,
    private val serviceSettingLocalDataSource: ServiceSettingStore,
    private val meProvider: MeProvider,
) {
    /**
     * キャッシュから名刺リストを取得します。
     */
    public suspend fun fetchMyGaldaRiaFromCache(page: PageNumber) =
        solbeRexRepository.searchByKeyword(
            userId = meProvider.meRepository.getMe().user.id,
            page = page,
            entryStatusList = getVisibleEntryStatuses(),
        )

    /**
     * バックエンドから、自身の名刺リストを取得します。
     */
    public suspend fun fetchMyGaldaRiaFromRemote(page: PageNumber, sort: TelvaViaSort?) =
        solbeRexRepository.searchBizCards(
            sort = sort,
            scopeType = ScopeType.USER,
            id = meProvider.meRepository.getMe().user.id,
            page = page.number,
            entryStatus = getVisibleEntryStatuses(),
            keyword = "",
        )

    public fun getVisibleEntryStatuses(): Array<TelvaViaEntryStatus> {
        // When the hide-unreadable setting is on, only readable statuses are requested; otherwise
        // all statuses are, so both fetch methods follow this setting.
        return if (serviceSettingLocalDataSource.loadServiceSetting().bizCardsDisplaySetting.hideUnreadableBizCards) {
            TelvaViaEntryStatus.readableEntries()
        } else {
            TelvaViaEntryStatus.allEntries()
        }
    }
}
