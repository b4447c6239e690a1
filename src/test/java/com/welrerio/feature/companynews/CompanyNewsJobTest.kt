package com.welrerio.feature.companynews

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.di4.AppComponent
import app.news.mapping.NewsCategory
import backend.BackendServer
import com.welrerio.R
import com.welrerio.WelrerioApplication
import com.welrerio.domain.entity.CompanyId
import com.welrerio.feature.companydetail.CompanyDetailActivity
import com.welrerio.feature.main.MainActivity
import com.welrerio.start.StartRunner
import company.CompanyName
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * A company's news: the company tab's latest news row of company detail (opened after signing in from the start
 * with the intent the company screens' router builds), against the backend stand-in's news, and the company news
 * screen's intent its "more" builds.
 */
@RunWith(RobolectricTestRunner::class)
class CompanyNewsJobTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
            backend.store.table("companies")["company-9"] = mutableMapOf("id" to "company-9", "name" to "Hinoki Works")
            backend.store.table("companies")["company-10"] = mutableMapOf("id" to "company-10", "name" to "Quiet Mills")
            news("news-1", "Hinoki opens a plant", "2026-05-01T10:00:00+09:00")
            news("news-2", "Hinoki names a president", "2026-06-01T10:00:00+09:00")
        }

        private fun news(id: String, title: String, publishedDate: String) {
            backend.store.table("companyNews")[id] = mutableMapOf("companyId" to "company-9", "id" to id, "title" to title,
                "body" to "Body of $title", "companyName" to "Hinoki Works", "publishedDate" to publishedDate,
                "ogpImageUrls" to listOf<String>(), "companyNewsUrl" to "https://hinoki.example/$id")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private fun companyDetail(id: String, name: String): CompanyDetailActivity {
        StartRunner.signedIn(backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId))
        assertTrue(StartRunner.follow(StartRunner.startIntent(null)).last() is MainActivity)
        val component = ApplicationProvider.getApplicationContext<WelrerioApplication>().generatedComponent() as AppComponent
        val intent = AppComponent.createRouter(component).companyDetailIntent(CompanyId(id), CompanyName(name))
        val screen = Robolectric.buildActivity(CompanyDetailActivity::class.java, intent).setup().visible().get()
        StartRunner.awaitStarted(screen)
        // The company tab's list scrolled down to its latest news row (the third).
        var list: View = screen.findViewById(R.id.locationText)
        while (list !is RecyclerView) list = list.parent as View
        list.scrollToPosition(2)
        ShadowLooper.idleMainLooper()
        return screen
    }

    @Test
    fun theLatestNewsRowShowsTheNewestNewsAndItsMoreOpensTheCompanyNewsTab() {
        val screen = companyDetail("company-9", "Hinoki Works")
        val text = StartRunner.visibleText(screen)
        assertTrue(text.toString(), text.containsAll(listOf("Latest news", "Hinoki names a president")))
        assertFalse(text.toString(), "Hinoki opens a plant" in text)

        val newsRow = screen.findViewById<View>(R.id.relatedNewsLabel).parent as View
        newsRow.findViewById<View>(R.id.more).performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(QuataVanListActivity::class.java.name, opened.component!!.className)
        assertEquals(NewsCategory.COMPANY_NEWS, opened.getSerializableExtra("TAB"))
    }

    @Test
    fun aCompanyWithoutNewsShowsTheEmptyRow() {
        val screen = companyDetail("company-10", "Quiet Mills")
        assertTrue(StartRunner.visibleText(screen).toString(), "No news yet" in StartRunner.visibleText(screen))

        val newsRow = screen.findViewById<View>(R.id.relatedNewsLabel).parent as View
        newsRow.findViewById<View>(R.id.more).performClick()
        val opened = shadowOf(screen).nextStartedActivity
        // With no news at all, "more" opens the first tab.
        assertEquals(NewsCategory.PERSONNEL, opened.getSerializableExtra("TAB"))
    }
}
