package screens

/** The card search result list's row models under the names its controller imports. */
typealias BizCardSearchResultModel_ = app.screens.SolbeRexResultModel
typealias BizCardSearchResultOcrModel_ = app.screens.SolbeRexResultOcrModel
typealias BizCardSearchMarginModel_ = app.screens.SolbeRexMarginModel
