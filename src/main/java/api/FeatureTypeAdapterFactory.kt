/*
 * Supplies Moshi with an adapter that reads FeatureType values from JSON strings. Moshi calls
 * create for each requested type and uses the adapter only when the type check passes.
 */
package api

import com.welrerio.domain.entity.FeatureType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * [FeatureType] を取り扱うためのアダプター
 */
class FeatureTypeAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Returning null lets Moshi ask the next factory for this type.
        if (!Types.getRawType(type).isAssignableFrom(FeatureType::class.java)) {
            return null
        }
        return FeatureTypeAdapter()
    }

    class FeatureTypeAdapter : JsonAdapter<FeatureType>() {

        override fun fromJson(reader: JsonReader): FeatureType {
            // The !! throws if nextString() yields null. Otherwise the raw value goes to
            // FeatureType.fromJson.
            return FeatureType.fromJson(reader.nextString()!!)
        }

        /**
         * Writing is unsupported, so serializing any object that holds a FeatureType throws.
         */
        override fun toJson(writer: JsonWriter, value: FeatureType?) {
            throw UnsupportedOperationException("FeatureTypeFactory")
        }
    }
}
