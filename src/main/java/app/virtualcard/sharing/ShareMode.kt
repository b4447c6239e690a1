package app.virtualcard.sharing

sealed interface ShareMode  {
    /**
     * SharedState and ShareModeDisabled implement ShareMode directly, outside this nested option group.
     */
    sealed interface ShareModeOption: ShareMode {
        object ShareModeOff : ShareModeOption {}
        object ShareModeOn : ShareModeOption {}
        object ShareModeDefault : ShareModeOption {}
    }

}
