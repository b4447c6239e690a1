/*
 * Scrolls a pager to a page as a resumable coroutine step. The first run calls updateTargetPage
 * with the scroll scope and page. It may then jump nearer through animateScope.d, starts an
 * animation from 0 to the remaining distance and suspends. ScrollAnimationStep turns each animated
 * value into a scroll delta. label 0 means start, 1 means resume after the animation, and any
 * other value throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package pager

import pager.s0_2
import pager.t0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.throwOnFailure

class AnimateScrollToPage(
    val updateTargetPage: s0_2,
    val page: Int,
    val animateScope: dh0.i_2,
    val pageOffset: Float,
    val animationSpec: z0.k_2<Float>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0
    /**
     * Set by create from its value argument; invokeSuspend casts it to c1.j0_2 and uses it for the
     * whole scroll.
     */
    var scrollScope: Any? = null

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val step = AnimateScrollToPage(updateTargetPage, page, animateScope, pageOffset, animationSpec, completion as Continuation<Any?>)
        step.scrollScope = value
        return step as Continuation<Unit>
    }

    public override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as AnimateScrollToPage).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            val scope = scrollScope as c1.j0_2
            val target = page
            updateTargetPage.invoke(scope, target)
            val animation = animateScope
            // forward is 1 only when target lies past info.d; a target equal to info.d counts as
            // backward, so the snap test below is false for it.
            val forward = if (target > (animation.a as t0_2).d) 1 else 0
            val last = animation.c()
            val info = animation.a as t0_2
            val visibleCount = last - info.d + 1
            // Far jumps first snap close to the target so only the last few pages are animated.
            if ((forward != 0 && target > animation.c() || forward == 0 && target < info.d) && abs(target - info.d) >= 3) {
                val snapPage: Int
                // Example: info.d=2 and c()=4 give visibleCount 3, so target 10 snaps to max(10-3,
                // 2)=7. Backward with info.d=10, c()=12 and target 2 snaps to min(3+2, 10)=5.
                if (forward != 0) {
                    var t = target - visibleCount
                    val d = info.d
                    if (t < d) t = d
                    snapPage = t
                } else {
                    val d = visibleCount + target
                    var t = info.d
                    if (d <= t) t = d
                    snapPage = t
                }
                animation.d(snapPage, 0)
            }
            val distance = animation.f(target) + pageOffset
            val previous = Ref.FloatRef()
            val step = ScrollAnimationStep(previous, scope)
            // Set before the call so a resume with the animation's result takes the label 1 branch
            // and just returns Unit.
            label = 1
            if (z0.h1_2.c(0f, distance, animationSpec, step, this, 4) == suspended) return suspended
        }
        return Unit
    }

    class ScrollAnimationStep(
        val previous: Ref.FloatRef,
        val scrollScope: c1.j0_2
    ) : Lambda<Unit>(2), Function2<Float, Float, Unit> {

        public override fun invoke(value: Float, velocity: Float): Unit {
            val delta = value - previous.element
            val consumed = scrollScope.a(delta)
            // previous advances by the amount consumed, not by delta, so any part not taken is
            // asked for again on the next frame. For example, previous 10, value 25 and 12
            // consumed leave previous at 22.
            previous.element += consumed
            return Unit
        }
    }
}
