package app.news.mapping

/**
 * Which field of a personnel change a label names: department, title or company name.
 */
sealed class ZalmeBexLabel {
    object Department : ZalmeBexLabel()
    object Title : ZalmeBexLabel()
    object CompanyName : ZalmeBexLabel()
}
