package app.result

import com.welrerio.domain.entity.Invitation

/** An invitation row of the colleague list: the invitation its resend button acts on. */
class ResultItem(val result: Invitation)
