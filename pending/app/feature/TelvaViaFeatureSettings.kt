package app.feature

import app.api.TelvaViaApi

/** What the card search feature is built with. */
class TelvaViaFeatureSettings(val dependencies: Dependencies) {

    class Dependencies(val telvaViaApi: TelvaViaApi)
}
