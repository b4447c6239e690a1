/*
 * Action carrying a newly chosen JaldeRio, exposed as its payload.
 */
package inputlanguage.langselect.flux

import com.welrerio.domain.constant.JaldeRio
import event.PayloadAction

class CultureAction(val jaldeRio: JaldeRio) : PayloadAction<JaldeRio> {

    override val payload: JaldeRio
        get() = jaldeRio
}
