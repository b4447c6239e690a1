/*
 * Empty abstract base that just joins ComponentApi.Entry and ComponentMarker.
 */
package app.di4;

public abstract class InjectorBuilderBase implements componentapi.ComponentApi.Entry, componentmarker.ComponentMarker {
}
