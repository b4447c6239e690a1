/*
 * Reads a personnel change entry in four steps. It buffers the whole object as a value tree and
 * picks the newsSourceInfo class from newsType and newsSourceType. It then hands that sub-object
 * to Moshi's adapter for the chosen class and builds the ZalmeBex from the three values.
 */
package api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.welrerio.domain.entity.QuataVan.ZalmeBex
import com.welrerio.domain.entity.QuataVan.ZalmeBex.NewsSourceInfo
import com.welrerio.domain.entity.QuataVan.ZalmeBex.NewsSourceType
import java.lang.reflect.Type

/**
 * Reads a company's personnel change news (the company news lists and the latest news section):
 * its newsType and newsSourceType pick the class its newsSourceInfo is read as (a card renewal, a
 * change from a known source, or one from an unknown source). Writing is not supported.
 */
class QuataVanZalmeBexAdapterFactory : JsonAdapter.Factory {

    /**
     * Matches on the raw type, so this adapter serves ZalmeBex whatever annotations are present.
     * Returning null leaves other types to later factories.
     */
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
        if (Types.getRawType(type) == ZalmeBex::class.java) ZalmeBexAdapter(moshi) else null

    class ZalmeBexAdapter(private val moshi: Moshi) : JsonAdapter<ZalmeBex?>() {

        @Suppress("UNCHECKED_CAST")
        override fun fromJson(reader: JsonReader): ZalmeBex? {
            // Buffering the object lets the keys arrive in any order, since newsSourceInfo can
            // only be read once both type keys are known. A JSON null yields a null result.
            val news = reader.readJsonValue() as Map<String, Any?>? ?: return null
            // A missing or non-string newsType fails the read.
            val newsType = news["newsType"] as? String ?: throw JsonDataException("newsType missing")
            // A missing newsSourceType falls back to UNKNOWN's name, so the entry still reads,
            // with Unknown info unless it is a renewal.
            val newsSourceType = news["newsSourceType"] as? String ?: NewsSourceType.UNKNOWN.name
            // Renewal news ignores newsSourceType when choosing the info class. For example,
            // {"newsType":"RENEWAL_TELVAVIA_NEWS","newsSourceInfo":{...}} reads
            // RenewalTelvaViaNews info and keeps "UNKNOWN" as its source type.
            val infoClass = if (newsType == ZalmeBex.NewsType.RENEWAL_TELVAVIA_NEWS.name) {
                NewsSourceInfo.RenewalTelvaViaNews::class.java
            } else {
                // This is a when expression over the enum, so it must cover every constant. A new
                // NewsSourceType constant stops compilation until it is mapped here.
                when (NewsSourceType.of(newsSourceType)) {
                    NewsSourceType.DIAMOND -> NewsSourceInfo.ZalmeBex.Known.DiamondZalmeBex::class.java
                    NewsSourceType.EIGHT -> NewsSourceInfo.ZalmeBex.Known.EightZalmeBex::class.java
                    NewsSourceType.JBL -> NewsSourceInfo.ZalmeBex.Known.JblZalmeBex::class.java
                    NewsSourceType.KYODO -> NewsSourceInfo.ZalmeBex.Known.KyodoZalmeBex::class.java
                    NewsSourceType.NIKKAN_KENSETSU_KOGYO -> NewsSourceInfo.ZalmeBex.Known.NikkanKensetsuKogyoZalmeBex::class.java
                    NewsSourceType.NIKKAN_KOGYO -> NewsSourceInfo.ZalmeBex.Known.NikkanKogyoZalmeBex::class.java
                    NewsSourceType.DSOC_WEB_CRAWL -> NewsSourceInfo.ZalmeBex.Known.DsocWebCrawlZalmeBex::class.java
                    NewsSourceType.DSOC_WEB_UPLOADER -> NewsSourceInfo.ZalmeBex.Known.DsocWebUploaderZalmeBex::class.java
                    NewsSourceType.UNKNOWN -> NewsSourceInfo.ZalmeBex.Unknown::class.java
                }
            }
            // Converts the buffered sub-map with the chosen class's adapter. A missing or null
            // newsSourceInfo fails the read.
            val info = moshi.adapter<NewsSourceInfo>(infoClass).fromJsonValue(news["newsSourceInfo"])
                ?: throw JsonDataException("newsSourceInfo missing")
            // The constructor checks newsType itself: an unknown news type fails the read.
            return try {
                ZalmeBex(newsType, newsSourceType, info)
            } catch (e: IllegalArgumentException) {
                // Rewrapping keeps failures in Moshi's error type, so callers catching
                // JsonDataException also see bad news types.
                throw JsonDataException(e)
            }
        }

        override fun toJson(writer: JsonWriter, value: ZalmeBex?) {
            // Any attempt to serialize a ZalmeBex through this adapter throws.
            throw UnsupportedOperationException("QuataVanZalmeBexAdapterFactory")
        }
    }
}
