package dradenor

// The smart entry stores and the stored-param creator under the names the virtual card main screen injects.

/** The registration state, saved and restored with the screen. */
typealias DradeNorStateStore = virtualcard.dradenor.flux.DradeNorStore

/** The registration state as one-shot events. */
typealias DradeNorEventStore = virtualcard.dradenor.flux.DradeNorActionHandler

/** The result of fetching the entry URL again. */
typealias DradeNorUrlReFetchStore = virtualcard.dradenor.flux.DradeNorResultStore

/** Deletes the saved smart entry param. */
typealias DradeNorDeleteStoredParamActionCreator = virtualcard.dradenor.flux.DradeNorUrlFetchEffect
