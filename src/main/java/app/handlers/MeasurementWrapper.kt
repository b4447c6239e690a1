/*
 * Holds a nullable RepositoryHolder as a public field; it has no behaviour.
 */
package app.handlers

class MeasurementWrapper(
    @JvmField val delegate: com.google.android.gms.internal.measurement.RepositoryHolder?,
)
