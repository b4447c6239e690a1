/*
 * Declares an empty abstract base that gathers the finance, finance detail and person detail
 * fragment injectors, Hilt's fragment ViewModel-factory entry point and the GeneratedComponent
 * marker, so a concrete subclass must supply every inherited method.
 */
package app.di4;

import dagger.hilt.internal.GeneratedComponent;
import finance.FinanceFragmentInjector;
import financedetail.FinanceDetailFragmentInjector;
import app.persondetail.ui.FragmentComponentInjector;
import persondetail.PersonDetailFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ActivitySubcomponentBase
        implements
        FinanceFragmentInjector,
        FinanceDetailFragmentInjector,
        PersonDetailFragmentInjector,
        FragmentComponentInjector,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent
{

}
