package departmentsearch

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The colleague search field of the department colleague screen: the keyword as typed, read when
 * the search is submitted.
 */
class ColleagueSearchQuery(
    val keyword: MutableStateFlow<String> = MutableStateFlow(""),
)
