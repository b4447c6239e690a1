package app.news.mapping

import com.welrerio.R

/**
 * The tabs of the company's latest news, in tab order: the ordinal is the tab position.
 */
enum class NewsCategory(val resId: Int) {
    PERSONNEL(R.string.company_news_tab_personnel),
    PRESS_RELEASE(R.string.company_news_tab_press_release),
    COMPANY_NEWS(R.string.company_news_tab_company_news);

    companion object {
        fun fromIndex(index: Int): NewsCategory = entries[index]
    }
}
