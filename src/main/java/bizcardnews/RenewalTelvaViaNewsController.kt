package bizcardnews

/** The renewed-card news screen's presenter under the package its injector names. */
typealias RenewalTelvaViaNewsController = hw.RenewalTelvaViaNewsController
