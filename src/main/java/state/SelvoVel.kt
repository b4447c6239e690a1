package state

import com.welrerio.domain.entity.Finance

/** The company's finance as the company detail loads it with the follow state. */
sealed interface SelvoVel {
    data class Success(val finance: Finance) : SelvoVel

    /** The finance could not be had (the server refused it, or the request failed). */
    object Failure : SelvoVel
}
