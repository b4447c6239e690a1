/*
 * Gathers the application-level contracts into one empty abstract base: the application injector,
 * the error-handling and context entry points, the HTTP client source for the image module, and
 * Hilt's activity-retained component builder entry point.
 */
package app.di4;

import com.welrerio.image.ApiGlideModule;

import appcontext.ContextEntryPoints;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import errorhandling.ErrorHandlingEntryPoint;

public abstract class ApplicationComponentBase
        implements
        ApplicationInjector,
        ErrorHandlingEntryPoint,
        ApiGlideModule.HttpClientProvider,
        ContextEntryPoints.SingletonEntryPoint,
        ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent
{

}
