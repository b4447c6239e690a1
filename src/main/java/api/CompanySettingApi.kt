package api

import com.welrerio.domain.entity.CompanySetting
import retrofit2.http.GET

/**
 * [CompanySetting] 関連の API
 */
interface CompanySettingApi {
    /**
     * API: 自社情報取得
     * Method: GET
     */
    @GET("settings/ucompany")
    suspend fun getCompanySetting(): CompanySetting
}
