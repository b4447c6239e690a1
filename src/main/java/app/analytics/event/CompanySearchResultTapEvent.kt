package app.analytics.event

/**
 * 会社検索結果の「会社」タップイベント
 */
class CompanySearchResultTapEvent(
    presetIndex: Int
) : AnalyticsEvent("[app] Tap Company on CompanySearchResult of TelvaViaSimpleSearch", presetIndex)
