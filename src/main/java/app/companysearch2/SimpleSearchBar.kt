package app.companysearch2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.compose2.SearchScaffold
import app.theme.AppColors
import drasalin.DrasaLinText

/**
 * Search bar built from SearchScaffold slots: back and detail-search buttons, plus a query input
 * that gets all four query callbacks unchanged.
 */
@Composable
internal fun SimpleSearchBar(
	onClickNavigationBack: () -> Unit,
	onClickDetailSearch: () -> Unit,
	onChangeQuery: (String) -> Unit,
	onEmptyQuery: () -> Unit,
	onSubmitQuery: (String) -> Unit,
	onFocusChangeWhileInputting: (Boolean) -> Unit,
	elevation: Float,
	modifier: Modifier = Modifier,
) {
	SearchScaffold(
		modifier = modifier,
		detailSearchButton = {
			DetailSearchButton(onClickDetailSearch).invoke(currentComposer, 0)
		},
		navigationButton = {
			ToolbarActionButton(onClickNavigationBack).invoke(currentComposer, 0)
		},
		searchQueryInPut = {
			SimpleSearchQueryInput(
				onChangeQuery = onChangeQuery,
				onEmptyQuery = onEmptyQuery,
				onSubmitQuery = onSubmitQuery,
				onFocusChangeWhileInputting = onFocusChangeWhileInputting,
			)
		},
		backgroundColor = AppColors.background,
		elevation = elevation,
	)
}

/**
 * The search bar as the simple search screen hands it its callbacks: the query as a [DrasaLinText]
 * and the elevation as a [Dp]. The query being typed is kept here, so a focus change while typing
 * reports it; an empty submitted query reports that the query was cleared.
 */
@Composable
internal fun SimpleSearchBar(
	onClickNavigationBack: () -> Unit,
	onClickDetailSearch: () -> Unit,
	onChangeQuery: (DrasaLinText) -> Unit,
	onEmptyQuery: () -> Unit,
	onSubmitQuery: (DrasaLinText) -> Unit,
	onFocusChangeWhileInputting: (DrasaLinText) -> Unit,
	topBarElevation: Dp,
	modifier: Modifier = Modifier,
) {
	var query by remember { mutableStateOf("") }
	SimpleSearchBar(
		onClickNavigationBack = onClickNavigationBack,
		onClickDetailSearch = onClickDetailSearch,
		onChangeQuery = {
			query = it
			onChangeQuery(DrasaLinText(it))
		},
		onEmptyQuery = {
			query = ""
			onEmptyQuery()
		},
		onSubmitQuery = { if (it.isEmpty()) onEmptyQuery() else onSubmitQuery(DrasaLinText(it)) },
		onFocusChangeWhileInputting = { if (query.isNotEmpty()) onFocusChangeWhileInputting(DrasaLinText(query)) },
		elevation = topBarElevation.value,
		modifier = modifier,
	)
}
