package app.news.mapping

/**
 * isEmpty is computed once at construction and is true only when all three sections are null.
 */
class NewsListItem(
    val internalNews: ZalmeBexItem?,
    val companyNews: CompanyNewsItem?,
    val personnelNews: InternalNewsItem?
) {
    // True when none of the sections is present.
    val isEmpty: Boolean = arrayOf(internalNews, companyNews, personnelNews)
        .filterNotNull()
        .isEmpty()
}
