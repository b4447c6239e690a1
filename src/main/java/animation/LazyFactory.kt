/*
 * Instances act as a ValueSource whose value is read from one of three held objects, picked by
 * kind. The companion holds stateless @JvmStatic helpers for building Lazy values, writing
 * Crashlytics keys, padding animator sets and throwing exceptions.
 */
package animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import app.support2.ValueSource
import com.google.android.gms.internal.measurement.ba_2
import com.google.android.gms.internal.measurement.fc_2
import com.google.android.gms.internal.measurement.gc_2
import com.google.android.gms.internal.measurement.vb_2
import com.google.android.gms.internal.measurement.y9_2
import com.google.android.gms.internal.measurement.yb_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import spacing.Insets

/**
 * [kind] に応じたフラグの値を返す
 */
class LazyFactory(val kind: Int) : ValueSource {
    /**
     * The value is read again on each access and never cached. Kind 4 and kind 5 each pick their
     * own source, and every other kind, including 0, uses the last one. A held object of the wrong
     * type makes the cast throw ClassCastException.
     */
    override val value: Any?
        get() = when (kind) {
            4 -> (gc_2.b.get() as fc_2).b()
            5 -> (y9_2.b.get() as ba_2).n()
            else -> (vb_2.b.get() as yb_2).a()
        }

    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_FLAGS = 0
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun createInsets(value: Float): Insets = Insets(value, 0, 0, 0)

        /**
         * 指定したモードで Lazy を生成する
         */
        @JvmStatic
        fun <T> createLazy(lazyMode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = when (lazyMode) {
            // The given mode is passed straight through, and because the when covers all three
            // enum values it needs no else.
            LazyThreadSafetyMode.SYNCHRONIZED -> lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
            LazyThreadSafetyMode.PUBLICATION -> lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
            LazyThreadSafetyMode.NONE -> lazy(LazyThreadSafetyMode.NONE, initializer)
        }

        /**
         * 排他制御つきの Lazy を生成する
         */
        @JvmStatic
        fun <T> createSynchronizedLazy(initializer: () -> T): Lazy<T> = lazy(initializer)

        // The names the screens call for the synchronized and the unsynchronized forms.
        @JvmStatic
        fun <T> create(initializer: () -> T): Lazy<T> = createSynchronizedLazy(initializer)

        /**
         * There is no locking, so the initializer may run more than once if two threads read the
         * value first at the same time.
         */
        @JvmStatic
        fun <T> createUnsafeLazy(initializer: () -> T): Lazy<T> = createLazy(LazyThreadSafetyMode.NONE, initializer)

        /**
         * 値が null でなければ文字列にしてキーに設定する
         */
        @JvmStatic
        fun FirebaseCrashlytics.setKeyIfPresent(key: String, value: Any?) {
            // A null value leaves the key unset instead of writing the text null.
            if (value != null) {
                setCustomKey(key, value.toString())
            }
        }

        /**
         * 一番長い子アニメーションの終了までの長さを持つ空のアニメーターを先頭に加えて同時再生する
         */
        @JvmStatic
        fun playTogetherWithFullDuration(animatorSet: AnimatorSet, animators: ArrayList<Animator>) {
            // The duration is the latest end time among the children. For example, 300 ms with a
            // 100 ms delay and 200 ms with none gives 400 ms, and an empty list gives 0.
            var duration = 0L
            for (i in 0 until animators.size) {
                val animator = animators[i]
                val startDelay = animator.startDelay
                duration = Math.max(duration, animator.duration + startDelay)
            }
            val padding: Animator = ValueAnimator.ofInt(0, 0)
            padding.duration = duration
            // The padding is inserted into the caller's own list, which grows by one.
            animators.add(0, padding)
            animatorSet.playTogether(animators)
        }

        @JvmStatic
        fun throwIllegalArgument(message: String) {
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun throwCheckFailed(message: String) {
            throw IllegalStateException(message)
        }

        @JvmStatic
        fun throwInvalidState(message: String) {
            throw IllegalStateException(message)
        }
    }
}
