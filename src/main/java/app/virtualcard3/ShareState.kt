package app.virtualcard3

import app.util2.DepartmentInputs

/**
 * Failed keeps its DepartmentInputs cause, and Idle carries no data.
 */
internal sealed class ShareState {
    internal object Idle : ShareState()
    internal class Failed(internal val cause: DepartmentInputs) : ShareState()
}
