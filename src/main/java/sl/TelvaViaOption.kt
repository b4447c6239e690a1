package sl

import app.support2.ValueWrapper

/**
 * The own card a share image may use: Some with the latest card, or None when there is no current one.
 */
sealed class TelvaViaOption {
    class Some(val value: ValueWrapper) : TelvaViaOption()

    object None : TelvaViaOption()
}
