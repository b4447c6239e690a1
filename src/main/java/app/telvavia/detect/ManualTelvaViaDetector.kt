package app.telvavia.detect

/**
 * The detector for the manual capture mode: the user frames the card, so nothing is detected
 * automatically. DetectorSelector holds it beside the automatic TelvaViaDetector.
 */
class ManualTelvaViaDetector
