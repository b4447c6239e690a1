package api

import com.welrerio.domain.constant.TagScope
import com.welrerio.domain.constant.TagShareType
import com.welrerio.domain.entity.Items
import com.welrerio.domain.entity.Tag
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * [Tag] 関連の API
 */
interface TagApi {
    /**
     * API: タグ一覧取得
     * Method: GET
     */
    @GET("tags")
    fun getTags(
        @Query("scope") scope: TagScope,
        @Query("shareType") shareType: TagShareType,
    ): io.reactivex.Observable<Items<Tag>>
}
