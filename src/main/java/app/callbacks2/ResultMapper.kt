/*
 * Single-argument function whose kind picks one of six unrelated mappings of obj, and each mapping
 * casts obj to the type it expects. Kind 0 turns text into a timer Observable, 1 draws a dashed
 * top border, and 2 turns a Retrofit Response into a Single. Kinds 3 and 4 yield Booleans, and the
 * default adds the first tutorial page.
 */
package app.callbacks2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.handlers.LambdaDispatcher
import app.onboarding.TutorialDialogFragment.TutorialBuilder
import app.search.telvavia.SearchResult
import app.theme.ColorPalette
import com.welrerio.R
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.SolbeRexResultList
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import retrofit2.Response
import java.util.concurrent.TimeUnit

class ResultMapper(
        val kind: Int
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        when(kind) {
            0 -> {
                val it = obj as CharSequence
                // 500 ms delay unless the input is empty
                return if (it.isEmpty()) Observable.just(
                    0L
                ) else {
                    val timeUnit = TimeUnit.MILLISECONDS
                    val scheduler = Schedulers.computation()
                    // The delay is max(500, 0) = 500 milliseconds on the computation scheduler.
                    Observable.timer(
                        Math.max(500L, 0L),
                        timeUnit,
                        scheduler
                    )
                }
            }

            1 -> {
                val drawScope = obj as DrawScope
                // Draws along the top edge, y = 0, from x = 0 to the drawing width. Stroke 1dp
                // and dash intervals 4dp and 2dp scale with the draw scope's density.
                drawScope.drawLine(
                    ColorPalette.color08,
                    Offset(0.0F, 0.0F),
                    Offset(drawScope.size.width, 0.0F),
                    with(drawScope) { 1.dp.toPx() },
                    pathEffect = PathEffect.dashPathEffect(
                        floatArrayOf(
                            with(drawScope) { 4.dp.toPx() },
                            with(drawScope) { 2.dp.toPx() }
                        )
                    ),
                )
                return Unit
            }

            2 -> {
                val it = obj as Response<*>
                // Only a 2xx response with a non-null body succeeds; a 2xx with a null body, such
                // as a 204, also becomes an HttpException.
                if (it.isSuccessful) {
                    val body = it.body() as SolbeRexResultList?
                    if (body != null) {
                        return Single.just(body)
                    }
                }
                return Single.error<SolbeRexResultList>(HttpException(it))
            }

            3 -> {
                val it = obj as SearchResult
                // queryLazy is cast straight to Boolean, so a null or non-Boolean value throws.
                return it.queryLazy as Boolean
            }

            4 -> {
                obj as ApiError
                // Any ApiError maps to false, but any other type still fails the cast.
                return false
            }

            else -> {
                val it = obj as TutorialBuilder
                // Adds one page with a title string and a resource ID, and each page given to the
                // lambda is passed on to a new LambdaDispatcher(2).
                it.addPage(R.string.welcome_tutorial_first_title_text, 2131231453) { page -> LambdaDispatcher(2)(page) }
                return Unit
            }

        }
    }
}
