/*
 * Drives a two-entry passcode confirmation. Empty and Mismatch take the first entry, FirstEntry
 * compares the second entry against it, and Done ends the sequence.
 */
package passcode

sealed class PasscodeState {
    abstract fun next(input: Passcode): PasscodeState

    object Empty: PasscodeState() {
        override fun next(input: Passcode): PasscodeState = FirstEntry(input)
    }
    
    class FirstEntry(private val passcode: Passcode) : PasscodeState() {
        override fun next(input: Passcode): PasscodeState {
            return if (input == passcode) {
                Done(input)
            } else {
                // A mismatch drops the first entry, so the next input starts over as a new
                // FirstEntry.
                Mismatch
            }
        }
    }

    class Done(val confirmedPasscode: Passcode): PasscodeState() {
        override fun next(input: Passcode): PasscodeState {
            error("Done state does not progress anymore")
        }
    }

    object Mismatch: PasscodeState() {
        override fun next(input: Passcode): PasscodeState = FirstEntry(input)
    }
}
