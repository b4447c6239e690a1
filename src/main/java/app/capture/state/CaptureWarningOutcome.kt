/*
 * Both outcomes warn; the register path needs a OneOrMore count, while the finish path also
 * accepts CountNone.
 */
package app.capture.state

sealed class CaptureWarningOutcome {
    data class ShouldShowWarningAndNavigateToRegister(
        val capturedCount: CaptureCount.OneOrMore
    ) : CaptureWarningOutcome()

    data class ShouldShowWarningAndFinish(
        val capturedCount: CaptureCount
    ) : CaptureWarningOutcome()
}
