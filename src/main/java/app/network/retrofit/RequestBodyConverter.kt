/*
 * Serializes Retrofit request bodies with a Moshi adapter into an in-memory okio Buffer, then
 * wraps the bytes as a RequestBody typed application/json with UTF-8.
 */
package app.network.retrofit

import okio.Buffer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import retrofit2.Converter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

class RequestBodyConverter<T>(
    private val adapter: JsonAdapter<T>
) : Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = JsonWriter.of(buffer)
        adapter.toJson(writer, value)
        return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString())
    }

    companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }
}
