package api

import com.welrerio.domain.entity.FeatureType
import java.lang.reflect.Type

/**
 * [FeatureType] を取り扱うためのアダプター
 */
class FeatureTypeAdapterFactory : k90.s_2.a_2 {

    override fun a(type: Type, annotations: MutableSet<out Annotation>, moshi: k90.d0_2): k90.s_2<*>? {
        // Matches when FeatureType is assignable to the class derived from type. Every other type
        // gets null.
        if (!k90.h0_2.c(type).isAssignableFrom(FeatureType::class.java)) {
            return null
        }
        return FeatureTypeAdapter()
    }

    class FeatureTypeAdapter : k90.s_2<FeatureType>() {

        override fun b(reader: k90.v_2): FeatureType {
            // The !! throws if z() yields null. Otherwise the raw value goes to
            // FeatureType.fromJson.
            return FeatureType.fromJson(reader.z()!!)
        }

        override fun e(writer: k90.a0_2, value: FeatureType?) {
            // This always throws, so FeatureType values can only be read through this adapter,
            // never written.
            throw UnsupportedOperationException("FeatureTypeFactory")
        }
    }
}
