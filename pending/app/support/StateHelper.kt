/*
 * StateHelper's companion renders one keyed item in a composer-driven UI and also holds a null
 * check and an uncaught-exception reporter. The item function keeps one
 * CapturedTelvaViaInsertAdapter per value and enabled pair, pushes the current position and
 * container into it, and keys a disposable effect to it. It then hands that adapter to
 * ChildItemRow as the container local. The instance methods choose their behaviour from variant,
 * which is fixed at construction.
 */
package app.support

import app.async.ExceptionHandling
import app.navigation2.ResignedNotificationModel
import ui.recycler.StringResolver
import app.content.ShapeSpec
import app.errors.ErrorReporter
import app.items.CapturedTelvaViaInsertAdapter
import app.persondetail.databinding.CompanyNewsPersonnelChangeItemBinding
import app.items.ItemEffect
import databinding.FinanceAndPerformanceInfoChildItemBinding
import app.layout.HandleSource
import app.snapshot.Snapshot
import app.util2.FinanceInfoAnalysisReportFragmentBinding
import app.util2.Suppression
import com.google.android.gms.internal.measurement.ba_2
import com.google.android.gms.internal.measurement.y9_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import v1.ChildItemRow
import v1.Composer
import v1.Effects

class StateHelper(
  val variant: Int,
) : StringResolver, ResignedNotificationModel {
  companion object {
    @JvmStatic
    fun wrap(source: FinanceInfoAnalysisReportFragmentBinding): FlowWrapper<Any?> = FlowWrapper(source)

    @JvmStatic
    fun KeyedItemContent(
      value: Any?,
      position: Int,
      enabled: CompanyNewsPersonnelChangeItemBinding,
      theme: ShapeSpec,
      uiMode: Composer,
      option: Int,
    ) {
      // Each call opens a restart group that must be matched by the endRestartGroup call at the
      // bottom, on both the skip and the full path.
      val changed = uiMode.startRestartGroup(-2079116560)
      var coerced: Int

      // Mark each argument as changed or unchanged unless the caller already did
      if ((option and 6) == 0) {
        coerced = (if (changed.changedInstance(value)) 4 else 2) or option
      } else {
        coerced = option
      }

      // Each argument owns a two-bit slot in option, for value, position, enabled and theme in
      // that order; the slot is filled only when the caller left it zero.
      if ((option and 0x30) == 0) {
        coerced = coerced or if (changed.changed(position)) 32 else 16
      }

      if ((option and 0x180) == 0) {
        coerced = coerced or if (changed.changedInstance(enabled)) 256 else 128
      }

      if ((option and 0xc00) == 0) {
        coerced = coerced or if (changed.changedInstance(theme)) 2048 else 1024
      }

      // Skips only when bit 0 is clear and every slot holds its "unchanged" bit (2+16+128+1024 =
      // 1170); a restart passes option or 1, so a restarted call never skips.
      if ((coerced and 0x493) == 1170 && changed.skipping()) {
        changed.skipToGroupEnd()
      } else {
        // Uses a non-short-circuit or, so both changed calls run on every pass.
        val invalid = changed.changed(value) or changed.changed(enabled)
        var remembered = changed.rememberedValue()
        val empty = Composer.empty
        // A new adapter is built on first composition or when value or enabled changed; a new
        // position alone reuses the old adapter.
        if (invalid || remembered === empty) {
          remembered = CapturedTelvaViaInsertAdapter(value, enabled)
          changed.updateRememberedValue(remembered)
        }

        val capturedTelvaViaInsertAdapter = remembered as CapturedTelvaViaInsertAdapter
        val indexState = capturedTelvaViaInsertAdapter.indexState
        val handleState = capturedTelvaViaInsertAdapter.handleState
        val containerState = capturedTelvaViaInsertAdapter.containerState
        indexState.update(position)
        val containerLocal = FinanceAndPerformanceInfoChildItemBinding.localContainer
        val container = changed.consume(containerLocal) as HandleSource?
        val snapshot = Snapshot.current()
        val observer: ((Any) -> Unit)? = snapshot?.readObserver()

        // The container swap runs inside a snapshot entered here, and the finally block always
        // ends it, even if release or acquire throws.
        val entered = Snapshot.begin(snapshot)
        try {
          if (container !== containerState.value as HandleSource?) {
            containerState.value = container
            // Move a held handle over to the new container
            if (capturedTelvaViaInsertAdapter.holdCount.current() > 0) {
              val handle = handleState.value as HandleSource.Handle?
              handle?.release()
              handleState.value = container?.acquire()
            }
          }
        } finally {
          Snapshot.end(snapshot, entered, observer)
        }

        val adapterChanged = changed.changed(capturedTelvaViaInsertAdapter)
        var effect = changed.rememberedValue()
        // The effect is rebuilt whenever a different adapter instance comes back, so the
        // disposable effect below stays keyed to the current adapter.
        if (adapterChanged || effect === empty) {
          effect = ItemEffect(0, capturedTelvaViaInsertAdapter)
          changed.updateRememberedValue(effect)
        }

        Effects.disposableEffect(
          capturedTelvaViaInsertAdapter,
          effect as (Any?) -> Any?,
          changed,
        )

        // Children reading containerLocal get this adapter, and theme's flag slot is shifted into
        // the next call's argument bits. Example: theme unchanged gives 1024 shr 6 = 16, and 16
        // and 112 = 16, so the flags are 16 or 8 = 24.
        ChildItemRow.provide(
          containerLocal.provides(capturedTelvaViaInsertAdapter),
          theme,
          changed,
          ((coerced shr 6) and 112) or 8,
        )
      }

      val recomposeScope = changed.endRestartGroup()
      if (recomposeScope != null) {
        // The restart block replays the call with the same arguments on a fresh composer.
        recomposeScope.updateBlock = { composer: Composer, _: Int ->
          KeyedItemContent(value, position, enabled, theme, composer, option or 1)
        }
      }
    }

    @JvmStatic
    fun ensureNotNull(
      value: Any?,
      message: String?,
    ) {
      // A non-null value passes silently; null throws with the given message, which may itself be
      // null.
      if (value == null) {
        throw NullPointerException(message)
      }
    }

    @JvmStatic
    fun handleUncaught(
      e: Throwable,
      context: CoroutineContext,
    ) {
      // Cancellation is ordinary coroutine shutdown, so it is neither reported nor handled.
      if (e is CancellationException) {
        return
      }
      try {
        ErrorReporter.report(e)
      } catch (failure: Throwable) {
        // If the reporter itself fails, that failure is attached to e, and e goes to
        // ExceptionHandling with the coroutine's context.
        Suppression.add(e, failure)
        ExceptionHandling.handle(e, context)
      }
    }
  }

  override fun get(): Any =
    when (variant) {
      5 ->
        (y9_2.b.get() as ba_2).v()
      else ->
        (y9_2.b.get() as ba_2).w()
    }

  override fun resolve(
    str: String,
    str2: String,
  ): String? {
    // Always null, whatever the two strings are.
    return null
  }

  override fun hashCode(): Int {
    return when (variant) {
      7 -> throw NullPointerException()
      else ->
        super.hashCode()
    }
  }

  override fun toString(): String =
    when (variant) {
      7 -> throw NullPointerException()
      else ->
        super.toString()
    }
}
