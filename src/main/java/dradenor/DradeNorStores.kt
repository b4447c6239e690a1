package dradenor

// The smart entry stores under the names the virtual card main screen injects.

/** The registration state, saved and restored with the screen. */
typealias DradeNorStateStore = virtualcard.dradenor.flux.DradeNorStore

/** The registration state as one-shot events. */
typealias DradeNorEventStore = virtualcard.dradenor.flux.DradeNorActionHandler

/** The result of fetching the entry URL again. */
typealias DradeNorUrlReFetchStore = virtualcard.dradenor.flux.DradeNorResultStore
