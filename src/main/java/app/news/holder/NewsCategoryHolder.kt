package app.news.holder

import app.news.mapping.NewsCategory

/** The news categories of a screen's three tabs, in tab order. */
class NewsCategoryHolder(
    val firstCategory: NewsCategory,
    val secondCategory: NewsCategory,
    val thirdCategory: NewsCategory,
)
