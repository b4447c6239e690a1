package settings.prefix

import app.telvavia.action.PrefixProvider
import com.welrerio.domain.constant.PrefixSettingType
import com.welrerio.domain.entity.CompanySetting
import app.util.LocaleSetting
import data.local.CacheSettingPreferences
import data.local.PrefixSettingLocalDataSource
import data.local.PreferencesHolder2
import data.local.ServiceSettingStore
import api.AccountsApi
import app.repository.CompanySettingRepository
import telephone.PrefixedTelephoneNumber
import telephone.TelephoneNumber

class CallSettingsRepository(
    val accountsApi: AccountsApi,
    val serviceSettingLocalDataSource: ServiceSettingStore,
    val prefixProvider: PrefixProvider,
    val scannerSettingLocalDataSource: PreferencesHolder2,
    val cacheSettingLocalDataSource: CacheSettingPreferences,
    val prefixSettingLocalDataSource: PrefixSettingLocalDataSource,
    val companySettingRepository: CompanySettingRepository,
    localeSetting: LocaleSetting
) {
    /**
     * Each setting that arrives is also stored locally as a success side effect. A failure stores
     * nothing.
     */
    fun observeServiceSettings() =
        accountsApi
            .getServiceSettingObservable()
            .map { it.item }
            .doOnNext { ServiceSettingSaveAction(serviceSettingLocalDataSource).invoke(it) }

    /**
     * 接頭辞やユーザー設定に従って、発信方法を取得する。
     */
    fun resolveCallPrefix(telNo: TelephoneNumber): ObvaTixResult {
        // A null prefix wins over the ask setting, so NoPrefix is returned whatever that setting
        // is. An empty prefix is not null, and isAskBeforeCalling returns false for it, so it
        // yields ShouldUsePrefix.
        val prefix = prefixProvider()
        val isEnabledAskBeforeCalling = isAskBeforeCalling()
        return when {
            // prefix未登録
            prefix == null -> ObvaTixResult.NoPrefix(
                telNo = telNo
            )

            // 発信前の確認あり
            isEnabledAskBeforeCalling -> ObvaTixResult.ShouldConfirmUsePrefixBeforeCall(
                prefixedTelNo = PrefixedTelephoneNumber(
                    prefix = prefix,
                    rawTelNo = telNo
                )
            )

            // 発信前の確認なし
            else -> ObvaTixResult.ShouldUsePrefix(
                prefixedTelNo = PrefixedTelephoneNumber(
                    prefix = prefix,
                    rawTelNo = telNo
                )
            )
        }
    }

    /**
     * 接頭辞が登録されている場合、接頭辞を追加した番号を返す
     * 接頭辞がない場合はそのまま変更しない
     *
     * @param tel 電話番号
     */
    fun addPrefix(tel: String): String {
        // Plain concatenation with no separator: "9" plus "0312345678" gives "90312345678".
        val prefix: String? = prefixProvider()
        return if (prefix != null) prefix + tel else tel
    }

    /** キャッシュを利用するかどうか */
    fun isCacheEnabled(): Boolean {
        val cacheSetting = cacheSettingLocalDataSource
        // Throws IllegalStateException if the cache key was never written, instead of falling back
        // to a default.
        check(cacheSetting.preferences.contains("key.cache.setting.use.cache")) { "Cache setting is not initialized." }
        return !cacheSetting.loadCacheSetting().forbidCache
    }

    /**
     * 会社情報v2が利用可能かどうか
     */
    fun isCompanyInfoV2Available() =
        companySettingRepository.companyInfoSetting().availableVersions
            .contains(CompanySetting.CompanyInfoSetting.AvailableVersion.v2) && LocaleSetting.isJapaneseLocale()

    /**
     * Unlike v2, this check does not depend on locale support.
     */
    fun isCompanyInfoV1Available() =
        companySettingRepository.companyInfoSetting().availableVersions
            .contains(CompanySetting.CompanyInfoSetting.AvailableVersion.v1)

    /** Company research is offered where company information v1 is available. */
    fun isCompanyResearchEnabled() = isCompanyInfoV1Available()

    fun isPhoneAppliPeopleEnabled() = companySettingRepository.phoneAppliSetting().phoneAppliPeopleEnabled

    /**
     * True only when the stored type is AskBeforeCalling and the prefix is non-null and non-empty.
     */
    fun isAskBeforeCalling(): Boolean {
        // A missing key or null value falls back to AlwaysCallWithPrefix. An unknown stored name
        // makes valueOf throw IllegalArgumentException.
        val prefixSettingType = PrefixSettingType.valueOf(
            prefixSettingLocalDataSource.preferences.getString(
                "key.prefix.setting.type",
                PrefixSettingType.AlwaysCallWithPrefix.name
            ) ?: PrefixSettingType.AlwaysCallWithPrefix.name
        )

        // 都度選択する以外は設定されていてもスキップする
        return prefixSettingType == PrefixSettingType.AskBeforeCalling && !prefixProvider.invoke()
            .isNullOrEmpty()
    }
}
