package app.main.scanner

class GetUnreadCountContinuation(private val useCase: InformationUseCase) {
    var result: Any? = null
    var label: Int = 0

    // Re-enters getUnreadCount with the result of the last suspension
    suspend operator fun invoke(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return useCase.getUnreadCount()
    }
}
