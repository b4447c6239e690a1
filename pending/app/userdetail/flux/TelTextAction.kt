package app.userdetail.flux

import action.PayloadAction
import app.userdetail.usecase.TelType

/**
 * ShouldAsk carries both the number and its type for the prefix prompt. ShouldOpen carries only
 * the number to dial.
 */
public sealed class TelTextAction<T> : PayloadAction<T> {
    public data class TelPayload(public val tel: String, public val telType: TelType)

    public data class ShouldAskPrefixTelTextClicked(public val tel: String, public val telType: TelType) :
        TelTextAction<TelPayload>() {
        public override val payload: TelPayload = TelPayload(tel, telType)
    }

    public data class ShouldOpenPhoneTelTextClicked(public override val payload: String) : TelTextAction<String>()
}
