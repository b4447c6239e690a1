package cyletix.flux

/**
 * The captured-card upload's navigator, which the setting screen's injector hands to
 * [SendCapturedTelvaViaStore]; no caller asks anything of it.
 */
class SendCapturedTelvaViaNavigator
