package app.promotion

/**
 * The mapper PromotionRemoteDataSource is built with. The data source reads the API's promotion as
 * it comes and calls nothing on it.
 */
class PromotionMapper
