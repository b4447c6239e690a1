package app.promotion2

import app.state.Response
import com.welrerio.domain.entity.FeedBody
import com.welrerio.domain.entity.LegacyPagedItems

sealed class FeedUpdate {

    object Refresh : FeedUpdate()

    sealed class ResponseUpdate : FeedUpdate() {

        object Failure : ResponseUpdate()

        data class Success(
            val data: LegacyPagedItems<FeedBody>,
        ) : ResponseUpdate()

        companion object ResponseMapper {

            /**
             * Every non-success response becomes the same Failure, so the specific error kind is
             * dropped here.
             */
            fun toUpdate(response: Response): ResponseUpdate {
                return when (response) {
                    is Response.Success -> {
                        Success(
                            data = response.data
                        )
                    }

                    // The when has no else branch, so a new Response subtype won't compile until
                    // it is listed.
                    Response.Offline,
                    Response.ServerError,
                    Response.Timeout,
                    Response.NotFound,
                    Response.Unauthorized,
                    Response.Unknown -> {
                        Failure
                    }
                }
            }

        }

    }

}
