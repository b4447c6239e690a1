/*
 * Builds card image URLs with TelvaViaImageUrlBuilder against a fixed base URL and compares the
 * full string, including the order of the query parameters. The culture comes from LocaleSetting,
 * which the tests steer by changing the JVM default locale.
 */
package app.telvavia.image

import app.api.ApiUrlBuilder
import app.api.BaseUrlProvider
import app.location.LocaleSetting
import app.telvavia.cache.ImageRequest
import com.welrerio.domain.constant.TelvaViaImageAspect
import com.welrerio.domain.constant.TelvaViaImageSide
import com.welrerio.domain.constant.TelvaViaImageSize
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A card image's URL: path, size, side, the locale's culture and the orientation unless default. */
@RunWith(RobolectricTestRunner::class)
class TelvaViaImageUrlBuilderTest {
    private val endpoints = ApiUrlBuilder(object : BaseUrlProvider {
        override val name = "http://localhost:8080/v34/"
    })
    /**
     * The default locale is global to the JVM, so it is saved here and restored after each test to
     * keep the tests independent.
     */
    private val saved = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(saved)

    private fun url(request: ImageRequest) =
        TelvaViaImageUrlBuilder(request, LocaleSetting, endpoints).buildUrl().url.toString()

    @Test
    fun portraitBackImageInJapanAsksForJapaneseCultureAndOrientation() {
        Locale.setDefault(Locale.JAPAN)
        val request = ImageRequest("c-7", TelvaViaImageSize.L, TelvaViaImageSide.BACK, TelvaViaImageAspect.PORTRAIT)
        // Locale.JAPAN yields culture=ja, and a non-default aspect adds orientation as the last
        // parameter.
        assertEquals(
            "http://localhost:8080/v34/bizCards/c-7/image?size=L&side=BACK&culture=ja&orientation=PORTRAIT",
            url(request)
        )
    }

    @Test
    fun defaultOrientationIsLeftOutOfTheQuery() {
        Locale.setDefault(Locale.US)
        val request = ImageRequest("c-7", TelvaViaImageSize.L, TelvaViaImageSide.FRONT, TelvaViaImageAspect.DEFAULT)
        // Locale.US yields culture=en, and the DEFAULT aspect adds no orientation parameter.
        assertEquals("http://localhost:8080/v34/bizCards/c-7/image?size=L&side=FRONT&culture=en", url(request))
    }
}
