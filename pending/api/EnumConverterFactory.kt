package api

import com.welrerio.domain.entity.BackendCursorMapper
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Enum クラスの値をリクエスト用の文字列に変換するコンバーター
 */
class EnumConverterFactory : Converter.Factory() {
    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        // Only enum classes match; other types return null so Retrofit tries the next converter
        // factory.
        if (type is Class<*> && type.isEnum) {
            // The mapper gives each enum value the name the backend expects.
            return Converter<Enum<*>, String> { value -> BackendCursorMapper().map(value) as String }
        }

        return null
    }
}
