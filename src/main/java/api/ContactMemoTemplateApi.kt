package api

import com.welrerio.domain.entity.ContactMemoTemplate
import com.welrerio.domain.entity.Items
import retrofit2.http.GET

/**
 * [ContactMemoTemplate] 関連の API
 */
interface ContactMemoTemplateApi {
    /**
     * API: 予定メモテンプレート一覧取得
     * Method: GET
     */
    @GET("contactMemoTemplates")
    fun getContactMemoTemplates(): io.reactivex.Observable<Items<ContactMemoTemplate>>
}
