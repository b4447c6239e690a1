package app.country

import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified
import java.text.CollationKey
import java.text.Collator
import java.util.Locale

/**
 * The sort key of the country's name in Simplified Chinese, under the zh-Hans collator (pinyin
 * order), for the country picker's Simplified Chinese ordering.
 */
fun TelvaViaCountryCodeSpecified.zhHansSortKey(): CollationKey =
    Collator.getInstance(Locale.SIMPLIFIED_CHINESE)
        .getCollationKey(Locale("", code).getDisplayCountry(Locale.SIMPLIFIED_CHINESE))
