package api

import com.welrerio.domain.entity.ContactCategoryGroup
import com.welrerio.domain.entity.Items
import retrofit2.http.GET

/**
 * [ContactCategoryGroup] 関連の API
 */
interface ContactCategoryGroupApi {
    /**
     * API: ユーザーの予定カテゴリグループ取得
     * Method: GET
     */
    @GET("contactCategories/group")
    suspend fun getContactCategoryGroups(): Items<ContactCategoryGroup>
}
