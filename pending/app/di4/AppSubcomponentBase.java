package app.di4;

import component.GeneratedComponent;
import componentmanager.ActivityComponents;
import componentmanager.RetainedComponents;

/**
 * Joins the app subcomponent's entry-point interfaces. It has no members.
 */
public abstract class AppSubcomponentBase
        implements
        ActivityComponents.BuilderEntryPoint,
        RetainedComponents.LifecycleEntryPoint,
        GeneratedComponent
{

}
