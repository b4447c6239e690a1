package app.profile.model

import com.welrerio.domain.entity.virtualcard.ColleagueVirtualCardUrl

/** The share URL of a user's virtual card: not loaded yet, or loaded with its [info]. */
sealed class ContentState {
    object NotLoaded : ContentState()

    data class Loaded(val info: ColleagueVirtualCardUrl) : ContentState() {
        fun url(): String = info.virtualCardUrl
    }
}
