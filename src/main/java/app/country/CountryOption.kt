package app.country

import androidx.annotation.StringRes
import com.welrerio.domain.constant.TelvaViaCountryCodeSpecified

/**
 * 国選択リストの1行（国コードと表示名の文字列リソース）
 */
data class CountryOption(
    val countryCode: TelvaViaCountryCodeSpecified,
    @StringRes val labelRes: Int,
)
