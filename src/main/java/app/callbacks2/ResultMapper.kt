package app.callbacks2

import app.handlers.LambdaDispatcher
import app.theme.ColorPalette
import com.welrerio.R
import com.welrerio.domain.entity.ApiError
import com.welrerio.domain.entity.SolbeRexResultList
import geometry.Offsets
import retrofit2.HttpException
import toggle.ToggleState
import tutorial.TutorialPage
import java.util.concurrent.TimeUnit

class ResultMapper(
        val kind: Int
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun l(obj: Any?): Any? {
        when(kind) {
            0 -> {
                val it = obj as CharSequence
                // 500 ms delay unless the input is empty
                val finalObserver = if (it.isEmpty()) pb0.h_2.g(
                    0L
                ) else {
                    val timeUnit = TimeUnit.MILLISECONDS
                    val scheduler = mc0.a_2.b
                    // The arguments are null-checked before the timer is built.
                    bh0.b_2.u(timeUnit, "unit is null")
                    bh0.b_2.u(scheduler, "scheduler is null")
                    // The delay is max(500, 0) = 500 milliseconds on scheduler mc0.a_2.b.
                    dc0.v_2(
                        Math.max(500L, 0L),
                        timeUnit,
                        scheduler
                    )
                }
                return finalObserver
            }

            1 -> {
                val drawScope = obj as q2.d_2
                // Draws along the top edge, y = 0, from x = 0 to the drawing width. Stroke F0(1)
                // and dash intervals F0(4) and F0(2) scale with the draw scope.
                q2.d_2.T(
                    drawScope,
                    ColorPalette.color08,
                    Offsets.of(0.0F, 0.0F),
                    Offsets.of(n2.f_2.d(drawScope.b()), 0.0F),
                    drawScope.F0(1),
                    o2.n0_2.a_2.a(
                        floatArrayOf(
                            drawScope.F0(4),
                            drawScope.F0(2)
                        )
                    ),
                    464
                )
                return Unit
            }

            2 -> {
                val it = obj as wi0.z_2<*>
                // A successful response with a null body takes the same error path as a failed
                // one, wrapped in HttpException.
                if (it.a.d()) {
                    val body = it.b as SolbeRexResultList?
                    if (body != null) {
                        return pb0.l_2.d(body)
                    }
                }
                return pb0.l_2.c(HttpException(it))
            }

            3 -> {
                val it = obj as ToggleState
                // The cast fails if queryLazy holds anything but a Boolean.
                return it.queryLazy.value as Boolean
            }

            4 -> {
                obj as ApiError
                // Every ApiError maps to false. The cast still rejects other types.
                return false
            }

            else -> {
                val it = obj as TutorialPage.Builder
                it.addPage(R.string.welcome_tutorial_first_title_text, 2131231453, LambdaDispatcher(2))
                return Unit
            }

        }
    }
}
