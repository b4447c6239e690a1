package t20

/**
 * The configuration handed to the app's Koin module (app/navigation2/ActionLambda builds the module
 * from it); the definitions in app/di3 each read one value from it.
 */
data class AppConfig(
    val baseUrl: String,
    val endpoint: String,
    val apiKey: String,
    val region: String,
    val locale: String,
    val environment: String,
    val timeoutMillis: Long,
    val retryCount: Int,
    val pageSize: Int,
)
