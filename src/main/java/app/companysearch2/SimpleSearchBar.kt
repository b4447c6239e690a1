package app.companysearch2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose2.SearchScaffold
import app.theme.AppColors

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
