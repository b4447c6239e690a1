package errors

import com.welrerio.domain.entity.ApiErrorPrimitive
import retrofit2.HttpException
import util.JsonFactory

/**
 * The API's error body of a failed call. A body that is missing or does not parse gives the
 * HTTP status and message with no error entries.
 */
fun HttpException.toApiErrorPrimitive(): ApiErrorPrimitive =
    runCatching {
        response()?.errorBody()?.string()
            ?.let { JsonFactory.moshi().adapter(ApiErrorPrimitive::class.java).fromJson(it) }
            ?.takeIf { it.statusCode > 0 }
    }.getOrNull() ?: ApiErrorPrimitive(code(), message(), emptyList())
