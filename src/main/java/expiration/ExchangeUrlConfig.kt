/*
 * Groups the count and expiration settings into one configuration object.
 */
package expiration

class ExchangeUrlConfig(
    val countSettings: CountSettings,
    val expirationSettings: ExpirationSettings,
) {
}
