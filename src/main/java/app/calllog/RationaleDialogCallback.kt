package app.calllog

/** What the call-log rationale dialog runs when the user declines it: nothing is asked, call history stays closed. */
class RationaleDialogCallback(val kind: Int) : () -> Unit {
    override fun invoke() {}
}
