/*
 * Decodes polymorphic news detail JSON with Moshi. The adapter reads the object as a plain map and
 * picks a concrete ZalmeBexDetail subclass from its newsSourceType string. It then decodes
 * newsSourceInfo with Moshi's adapter for that subclass. It only decodes; writing throws.
 */
package api

import com.welrerio.domain.entity.NewsSourceType
import com.welrerio.domain.entity.ZalmeBexDetail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class ZalmeBexAdapterFactory2 : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? = when {
        // Matches ZalmeBexDetail and any type it is assignable to.
        Types.getRawType(type).isAssignableFrom(ZalmeBexDetail::class.java) ->
            ZalmeBexDetailAdapter(moshi)
        else -> null
    }

    class ZalmeBexDetailAdapter(
        private val moshi: Moshi,
    ) : JsonAdapter<ZalmeBexDetail<*>?>() {

        override fun fromJson(reader: JsonReader): ZalmeBexDetail<*>? =
            when (val news = reader.readJsonValue() as Map<String, Any?>?) {
                null -> null
                else -> {
                    val sourceType = try {
                        // A missing key gives the string "null", and an unlisted or differently
                        // cased name fails valueOf; both fall back to UNKNOWN. For example,
                        // "KYODO" maps to KYODO but "kyodo" maps to UNKNOWN.
                        NewsSourceType.valueOf(news["newsSourceType"].toString())
                    } catch (e: IllegalArgumentException) {
                        NewsSourceType.UNKNOWN
                    }
                    // This when is exhaustive over NewsSourceType, so adding an enum constant will
                    // not compile until it gets a branch here.
                    val sourceClass = when (sourceType) {
                        NewsSourceType.DIAMOND -> ZalmeBexDetail.DiamondZalmeBex::class.java
                        NewsSourceType.NIKKEI_WHOSWHO -> ZalmeBexDetail.NikkeiWhoswhoZalmeBex::class.java
                        NewsSourceType.EIGHT -> ZalmeBexDetail.EightZalmeBex::class.java
                        NewsSourceType.JBL -> ZalmeBexDetail.JblZalmeBex::class.java
                        NewsSourceType.KYODO -> ZalmeBexDetail.KyodoZalmeBex::class.java
                        NewsSourceType.NIKKAN_KENSETSU_KOGYO -> ZalmeBexDetail.NikkanKensetsuKogyoZalmeBex::class.java
                        NewsSourceType.NIKKAN_KOGYO -> ZalmeBexDetail.NikkanKogyoZalmeBex::class.java
                        NewsSourceType.DSOC_WEB_CRAWL -> ZalmeBexDetail.DsocWebCrawlZalmeBex::class.java
                        NewsSourceType.DSOC_WEB_UPLOADER -> ZalmeBexDetail.DsocWebUploaderZalmeBex::class.java
                        NewsSourceType.UNKNOWN -> ZalmeBexDetail.UnknownZalmeBex::class.java
                    }
                    // A missing or null newsSourceInfo decodes to null and is rejected with
                    // JsonDataException, so each result carries a source.
                    val source = moshi.adapter(sourceClass)
                        .fromJsonValue(news["newsSourceInfo"]) as ZalmeBexDetail.ZalmeBex?
                        ?: throw JsonDataException()

                    ZalmeBexDetail(sourceType, source)
                }
            }

        override fun toJson(writer: JsonWriter, value: ZalmeBexDetail<*>?) {
            throw UnsupportedOperationException("ZalmeBexDetailAdapterFactory")
        }
    }
}
