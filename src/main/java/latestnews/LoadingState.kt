package latestnews

import com.welrerio.domain.entity.QuataVanList

// The company news page's loading state under the name this caller imports.
typealias LoadingState = app.loadingstate.LoadingState<QuataVanList.CompanyNewsList>
