/*
 * Decodes QuataVan.ZalmeBex JSON by reading the object as a map and choosing the newsSourceInfo
 * class from the newsType and newsSourceType fields. The factory hands Moshi a ZalmeBexAdapter.
 * That adapter asks the same Moshi instance for the nested class's adapter, so every
 * newsSourceInfo class must be decodable by Moshi's other adapters. The result keeps both type
 * names as strings alongside the decoded source info. Writing JSON is not supported and throws.
 */
package api

import com.welrerio.domain.entity.QuataVan
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * [QuataVan.ZalmeBex] 用の JsonAdapterFactory
 */
class ZalmeBexAdapterFactory : JsonAdapter.Factory {
    /**
     * Returns this adapter when the requested raw type is ZalmeBex or one of its
     * supertypes. Any other type gets null so Moshi asks the next factory. Annotations are not
     * checked.
     */
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // The check runs from the requested type toward ZalmeBex. A request for Object passes,
        // because Object.isAssignableFrom(ZalmeBex) is true, while a request for a subclass of
        // ZalmeBex gets null.
        return if (!Types.getRawType(type).isAssignableFrom(QuataVan.ZalmeBex::class.java)) {
            null
        } else {
            // A new adapter is built on each call; Moshi caches the adapter it receives for each
            // type.
            ZalmeBexAdapter(moshi)
        }
    }

    private class ZalmeBexAdapter(
        private val moshi: Moshi
    ) : JsonAdapter<QuataVan.ZalmeBex>() {
        override fun fromJson(reader: JsonReader): QuataVan.ZalmeBex? {
            // A JSON null yields null without further work. readJsonValue consumes the whole value
            // even when a later step throws.
            return reader.readJsonValue()?.let {
                // A JSON array or primitive here fails with ClassCastException, not
                // JsonDataException.
                val json = it as Map<*, *>
                // A missing key reaches valueOf as the text "null". Any name outside NewsType
                // throws JsonDataException.
                val newsType = try {
                    QuataVan.ZalmeBex.NewsType.valueOf(json["newsType"].toString())
                } catch (e: IllegalArgumentException) {
                    throw JsonDataException(e)
                }
                // This is parsed for both news types, so its name is stored even when
                // RENEWAL_TELVAVIA_NEWS ignores it. The exhaustive when below has an UNKNOWN
                // branch and no null branch, which means of() returns a non-null constant.
                val newsSourceType = QuataVan.ZalmeBex.NewsSourceType.of(json["newsSourceType"].toString())
                // RENEWAL_TELVAVIA_NEWS ignores newsSourceType, and only PERSONNEL_CHANGE_NEWS picks the
                // class by source. In every branch a null newsSourceInfo becomes
                // JsonDataException.
                val newsSourceInfo = when (newsType) {
                    // The outer when is an expression with no else, so it compiles only while
                    // these two branches cover every NewsType. A new type needs a branch here.
                    QuataVan.ZalmeBex.NewsType.RENEWAL_TELVAVIA_NEWS -> {
                        moshi.adapter(QuataVan.ZalmeBex.NewsSourceInfo.RenewalTelvaViaNews::class.java)
                            .fromJsonValue(json["newsSourceInfo"]) ?: throw JsonDataException()
                    }
                    QuataVan.ZalmeBex.NewsType.PERSONNEL_CHANGE_NEWS -> {
                        // Each NewsSourceType constant maps to its own Known subclass, and UNKNOWN
                        // maps to the Unknown class. Adding a constant breaks this when until a
                        // branch is added for it.
                        when (newsSourceType) {
                            QuataVan.ZalmeBex.NewsSourceType.DIAMOND -> {
                                moshi.adapter(
                                    QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known.DiamondZalmeBex::class.java
                                ).fromJsonValue(json["newsSourceInfo"]) ?: throw JsonDataException()
                            }
                            QuataVan.ZalmeBex.NewsSourceType.EIGHT -> {
                                moshi.adapter(
                                    QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known.EightZalmeBex::class.java
                                ).fromJsonValue(json["newsSourceInfo"]) ?: throw JsonDataException()
                            }
                            QuataVan.ZalmeBex.NewsSourceType.JBL -> {
                                moshi.adapter(
                                    QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known.JblZalmeBex::class.java
                                ).fromJsonValue(json["newsSourceInfo"]) ?: throw JsonDataException()
                            }
                            QuataVan.ZalmeBex.NewsSourceType.KYODO -> {
                                moshi.adapter(
                                    QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known.KyodoZalmeBex::class.java
                                ).fromJsonValue(json["newsSourceInfo"]) ?: throw JsonDataException()
                            }
                            QuataVan.ZalmeBex.NewsSourceType.NIKKAN_KENSETSU_KOGYO -> {
                                moshi.adapter(
                                    QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known.NikkanKensetsuKogyoZalmeBex::class.java
                                ).fromJsonValue(json["newsSourceInfo"]) ?: throw JsonDataException()
                            }
                            QuataVan.ZalmeBex.NewsSourceType.NIKKAN_KOGYO -> {
                                moshi.adapter(
                                    QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known.NikkanKogyoZalmeBex::class.java
                                ).fromJsonValue(json["newsSourceInfo"]) ?: throw JsonDataException()
                            }
                            QuataVan.ZalmeBex.NewsSourceType.DSOC_WEB_CRAWL -> {
                                moshi.adapter(
                                    QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known.DsocWebCrawlZalmeBex::class.java
                                ).fromJsonValue(json["newsSourceInfo"]) ?: throw JsonDataException()
                            }
                            QuataVan.ZalmeBex.NewsSourceType.DSOC_WEB_UPLOADER -> {
                                moshi.adapter(
                                    QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Known.DsocWebUploaderZalmeBex::class.java
                                ).fromJsonValue(json["newsSourceInfo"]) ?: throw JsonDataException()
                            }
                            // Sources that of() reports as UNKNOWN still decode, using the Unknown
                            // class instead of failing.
                            QuataVan.ZalmeBex.NewsSourceType.UNKNOWN -> {
                                moshi.adapter(
                                    QuataVan.ZalmeBex.NewsSourceInfo.ZalmeBex.Unknown::class.java
                                ).fromJsonValue(json["newsSourceInfo"]) ?: throw JsonDataException()
                            }
                        }
                    }
                }
                // The fields hold names rather than constants. Because valueOf needs an exact
                // match, input newsType "PERSONNEL_CHANGE_NEWS" is stored as that same text.
                QuataVan.ZalmeBex(
                    newsType = newsType.name,
                    newsSourceType = newsSourceType.name,
                    newsSourceInfo = newsSourceInfo
                )
            }
        }

        /**
         * Any attempt to serialize a ZalmeBex through Moshi throws, so this adapter only reads
         * responses.
         */
        override fun toJson(writer: JsonWriter, value: QuataVan.ZalmeBex?) {
            throw UnsupportedOperationException(
                "QuataVanPersonnelChangeAdapterFactory"
            )
        }
    }
}
