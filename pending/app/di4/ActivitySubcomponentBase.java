package app.di4;

import component.GeneratedComponent;
import finance.FinanceFragmentInjector;
import financedetail.FinanceDetailFragmentInjector;
import app.persondetail.ui.FragmentComponentInjector;
import persondetail.PersonDetailFragmentInjector;
import viewmodelfactory.ViewModelFactories;

/**
 * Joins the fragment-level injector and entry-point interfaces. A new fragment injector interface
 * must be listed here.
 */
public abstract class ActivitySubcomponentBase
        implements
        FinanceFragmentInjector,
        FinanceDetailFragmentInjector,
        PersonDetailFragmentInjector,
        FragmentComponentInjector,
        ViewModelFactories.FragmentEntryPoint,
        GeneratedComponent
{

}
