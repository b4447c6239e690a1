package app.virtualcard.sharing

import android.content.res.Resources
import com.welrerio.R
import com.welrerio.domain.entity.virtualcard.VirtualCardUrl
import datetime.formatDateTime
import expiration.CountLimit
import expiration.ExpirationDate
import locale.LocaleSetting
import textutil.normalizeText

/**
 * シェアUIの表示モデル
 */
sealed interface ShareDisplayModel {
    class ShareDisplayData(
        heading: String?,
        subheading: String?,
        val url: String,
        val displayUrl: String,
        val expirationText: String,
        val maxReceivingText: String
    ) : ShareDisplayModel {
        val summary: String

        init {
            // A null heading or subheading becomes an empty line before normalizeText runs;
            // trimIndent strips the common leading indent.
            summary = normalizeText("""
                    ${heading.orEmpty()}
                    ${subheading.orEmpty()}
                    $url
                """.trimIndent())
        }

        object ShareDisplayFactory {
            /**
             * データからの作成
             */
            fun create(
                heading: String?,
                subheading: String?,
                virtualCardUrl: VirtualCardUrl,
                resources: Resources,
                localeSetting: LocaleSetting
            ): ShareDisplayData {
                val url = virtualCardUrl.virtualCardUrl
                val displayUrl = virtualCardUrl.virtualCardUrl.removePrefix("https://")
                // Unlimited expiry uses a fixed string; a limited date is formatted for the locale
                // setting.
                val expirationText = when (val expirationDateTime = virtualCardUrl.expirationDateTime) {
                    is ExpirationDate.Unlimited -> resources.getString(R.string.virtual_card_url_sharing_security_setting_expiration_unlimited)
                    is ExpirationDate.Limited -> formatDateTime(expirationDateTime.dateTime, localeSetting)
                }
                val maxReceivingText = when (val maxReceivingCount = virtualCardUrl.maxReceivingCount) {
                    is CountLimit.CountUnlimited -> resources.getString(R.string.virtual_card_url_sharing_security_setting_max_receiving_count_unlimited)
                    is CountLimit.CountLimited -> "${virtualCardUrl.receivedCount}/${maxReceivingCount.count}"
                }
                return ShareDisplayData(
                    heading, subheading, url, displayUrl, expirationText, maxReceivingText
                )
            }
        }
    }

    object ShareDisplayEmpty :
        ShareDisplayModel
}
