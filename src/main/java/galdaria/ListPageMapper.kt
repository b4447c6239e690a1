package galdaria

import api.ApiResponseHandler
import com.welrerio.domain.entity.SolbeRexResultList
import retrofit2.Response

/** A card search reply's page of cards; a failed reply throws its HttpException. */
val toListPage: (Response<SolbeRexResultList>) -> SolbeRexResultList = { response ->
    ApiResponseHandler.checkResponse(response)
    checkNotNull(response.body())
}
