package com.welrerio.feature.persondetail.bizcarddetail.taglist

import bizcardtagitem.TelvaViaDetailTagItem

sealed class TelvaViaDetailTagState {
    /**
     * LoadingState and Completed share this parent. The controller matches only the two subtypes.
     */
    sealed class LoadedState : TelvaViaDetailTagState() {
        object LoadingState : LoadedState()
        /**
         * Defaults to no tags, which renders an empty list.
         */
        data class Completed(val tagItems: List<TelvaViaDetailTagItem> = emptyList()) : LoadedState()
    }

    object UnknownErrorState : TelvaViaDetailTagState()
    object ErrorState : TelvaViaDetailTagState()
}
