package app.network.transport

import app.like.LikeButton
import com.welrerio.domain.entity.SolbeRexResultList
import com.welrerio.domain.entity.Items
import com.welrerio.feature.signout.SignOutUseCase
import retrofit2.HttpException

/** Several small mapping functions, selected by [shape]. */
class ResponseMapper(private val shape: Int) : ed0.l_2<Any?, Any?> {
    override fun l(obj: Any?): Any? {
        when (shape) {
            0 -> {
                val items = obj as Items<*>
                return items.items
            }
            1 -> {
                val th = obj as Throwable
                if (th is SignOutUseCase.ClearDatabaseException) {
                    // Database-clearing failures are returned as failures before any redirect
                    // check is made.
                    return pb0.l_2.c<Any>(th)
                }
                // A 303 answer carries the target in its Location header.
                var url: String? = null
                if (th is HttpException) {
                    val response = th.c
                    if (response != null) {
                        val rawResponse = response.a
                        if (rawResponse.d == 303) {
                            url = rawResponse.f.d("Location")
                        }
                    }
                }
                // Any other error, or a 303 without a Location header, becomes a failure wrapping
                // the original throwable.
                if (url != null) {
                    return pb0.l_2.d(LikeButton(url))
                }
                return pb0.l_2.c<Any>(th)
            }
            2 -> {
                val response = obj as retrofit2.Response<*>
                // A successful status with a null body is still reported as an HTTP failure.
                if (response.a.d()) {
                    val solbeRexResultList = response.b as SolbeRexResultList?
                    if (solbeRexResultList != null) {
                        return pb0.l_2.d(solbeRexResultList)
                    }
                }
                return pb0.l_2.c<Any>(HttpException(response))
            }
            3 -> {
                val pair = obj as pc0.l_2<*, *>
                val first = pair.a as List<*>
                val second = pair.b as List<*>
                // Both halves are cast to List, so a pair holding anything else fails here with
                // ClassCastException.
                return pc0.l_2(first, second)
            }
            else -> {
                val value = obj as Byte
                // Two lowercase hex digits per byte, e.g. 10 gives "0a" and -1 gives "ff".
                return String.format("%02x", value)
            }
        }
    }
}
