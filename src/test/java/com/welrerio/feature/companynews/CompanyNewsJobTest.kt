package com.welrerio.feature.companynews

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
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
import quatavan.models.CompanyLatestPersonnelNewsFragment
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * A company's news: the company tab's latest news row of company detail (opened after signing in from the start
 * with the intent the company screens' router builds), against the backend stand-in's news, and the company's news
 * screen its "more" opens.
 */
// A tall screen, so that the company tab lays out all its rows.
@Config(qualifiers = "h3000dp")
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

    private fun companyDetail(id: String, name: String, shown: String): CompanyDetailActivity {
        StartRunner.signedIn(backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId))
        assertTrue(StartRunner.follow(StartRunner.startIntent(null)).last() is MainActivity)
        val component = ApplicationProvider.getApplicationContext<WelrerioApplication>().generatedComponent() as AppComponent
        val intent = AppComponent.createRouter(component).companyDetailIntent(CompanyId(id), CompanyName(name))
        val screen = Robolectric.buildActivity(CompanyDetailActivity::class.java, intent).setup().visible().get()
        awaitThat { shown in StartRunner.visibleText(screen) }
        return screen
    }

    /** Runs the main looper until [done] holds, or 15 s pass (the stand-in answers on other threads). */
    private fun awaitThat(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** Taps the latest news row's "more" and returns the intent it starts. */
    private fun tapMore(screen: Activity): Intent {
        val newsRow = screen.findViewById<View>(R.id.relatedNewsLabel).parent as View
        newsRow.findViewById<View>(R.id.more).performClick()
        return shadowOf(screen).nextStartedActivity
    }

    private fun textView(root: View, prefix: String): TextView? = when {
        root is TextView && root.text.startsWith(prefix) -> root
        root is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { textView(root.getChildAt(it), prefix) }
        else -> null
    }

    @Test
    fun theCompanysNewsShowOnItsNewsScreenAndATappedOneOpensItsPage() {
        val screen = companyDetail("company-9", "Hinoki Works", "Hinoki names a president")
        val text = StartRunner.visibleText(screen)
        assertTrue(text.toString(), text.containsAll(listOf("Latest news", "Hinoki names a president")))
        assertFalse(text.toString(), "Hinoki opens a plant" in text)

        val opened = tapMore(screen)
        assertEquals(QuataVanListActivity::class.java.name, opened.component!!.className)
        assertEquals(NewsCategory.COMPANY_NEWS, opened.getSerializableExtra("TAB"))
        val news = Robolectric.buildActivity(QuataVanListActivity::class.java, opened).setup().visible().get()
        val root = news.window.decorView
        awaitThat { textView(root, "Body of Hinoki opens a plant") != null && textView(root, "Body of Hinoki names a president") != null }
        assertEquals("Hinoki Works", news.title.toString())
        // The personnel tab beside it has loaded its (empty) page too.
        val personnel = news.supportFragmentManager.fragments.filterIsInstance<CompanyLatestPersonnelNewsFragment>().single()
        awaitThat { personnel.binding.item is newsloading.LoadingState.Success<*> }
        assertTrue(personnel.binding.item.toString(), personnel.binding.item is newsloading.LoadingState.Success<*>)

        textView(root, "Body of Hinoki opens a plant")!!.performClick()
        val page = shadowOf(news).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://hinoki.example/news-1", page.dataString)
    }

    @Test
    fun aCompanyWithoutNewsShowsTheEmptyRow() {
        val screen = companyDetail("company-10", "Quiet Mills", "No news yet")
        assertTrue(StartRunner.visibleText(screen).toString(), "No news yet" in StartRunner.visibleText(screen))
        // With no news at all, "more" opens the first tab.
        assertEquals(NewsCategory.PERSONNEL, tapMore(screen).getSerializableExtra("TAB"))
    }
}
