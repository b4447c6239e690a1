/*
 * Maps values in RxJava chains in one of five ways chosen by shape: 0 unwraps the items of an
 * Items, 1 recovers a 303 HTTP error into a LikeButton holding the redirect target, 2 turns a
 * retrofit Response into its body or an error, 3 rebuilds a pair of lists, and any other shape
 * formats a byte as two hex digits. Each branch casts its input, so a value of the wrong type
 * throws ClassCastException.
 */
package app.network.transport

import app.like.LikeButton
import com.welrerio.domain.entity.SolbeRexResultList
import com.welrerio.domain.entity.Items
import com.welrerio.feature.signout.SignOutUseCase
import io.reactivex.Observable
import io.reactivex.functions.Function
import retrofit2.HttpException

/** Several small mapping functions, selected by [shape]. */
class ResponseMapper(private val shape: Int) : Function<Any, Any?> {
    override fun apply(obj: Any): Any? {
        when (shape) {
            0 -> {
                val items = obj as Items<*>
                return items.items
            }
            1 -> {
                val th = obj as Throwable
                // A ClearDatabaseException is passed on as an error at once, before any redirect
                // check.
                if (th is SignOutUseCase.ClearDatabaseException) {
                    return Observable.error<Any>(th)
                }
                // A 303 answer carries the target in its Location header.
                var url: String? = null
                if (th is HttpException) {
                    val response = th.response()
                    if (response != null && response.code() == 303) {
                        url = response.headers()["Location"]
                    }
                }
                // Any other status, a 303 without Location, or a throwable that is not an
                // HttpException is re-emitted unchanged as an error.
                if (url != null) {
                    return Observable.just(LikeButton(url))
                }
                return Observable.error<Any>(th)
            }
            2 -> {
                val response = obj as retrofit2.Response<*>
                // A successful response with a null body is still turned into an HttpException
                // error.
                if (response.isSuccessful) {
                    val solbeRexResultList = response.body() as SolbeRexResultList?
                    if (solbeRexResultList != null) {
                        return Observable.just(solbeRexResultList)
                    }
                }
                return Observable.error<Any>(HttpException(response))
            }
            3 -> {
                // Both halves are cast to List before the new Pair is built, so a pair holding
                // anything else fails here.
                val pair = obj as Pair<*, *>
                val first = pair.first as List<*>
                val second = pair.second as List<*>
                return Pair(first, second)
            }
            else -> {
                val value = obj as Byte
                // For example byte 10 gives "0a" and byte -1 gives "ff", since %x treats a
                // negative byte as unsigned.
                return String.format("%02x", value)
            }
        }
    }
}
