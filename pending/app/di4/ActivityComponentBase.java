package app.di4;

import bizcarddetail.TelvaViaDetailActivityInjector;
import colleagueupdates.ColleagueUpdatesEntryPoint;
import companydetail.CompanyDetailActivityInjector;
import tellevan.injection.TelleVanInjector;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import contact.ContactActivityInjector;
import ym.SelectCountryActivityInjector;
import app.binding.activity.DalnoLorActivityInjector;
import app.injection.FinanceAndPerformanceInjector;
import app.zenroza.VallaNixInjector;
import activities.LaunchCallInjector;
import login.LoginActivityInjector;
import telvavia.memo.MemoActivityInjector;
import app.message.MessageThreadInjector;
import messageuser.MessageUserEntryPoint;
import news.NewsActivityInjector;
import app.persondetail.ui.PersonDetailActivityCallback;
import app.base.RiskAssessmentDetailInjector;
import scan.ScanActivityInjector;
import settings.SettingsActivityInjector;
import app.search.SimpleSearchActivityInjector;
import splash.SplashActivityInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Gathers the activity-level injector and entry-point interfaces into one base type with no
 * members of its own. A new activity injector interface must be listed here before subclasses have
 * to implement it. Removing one drops it from their contract. The order of the list has no effect.
 */
public abstract class ActivityComponentBase
        implements
        SplashActivityInjector,
        VallaNixInjector,
        MemoActivityInjector,
        SelectCountryActivityInjector,
        LoginActivityInjector,
        LaunchCallInjector,
        FinanceAndPerformanceInjector,
        CompanyDetailActivityInjector,
        DalnoLorActivityInjector,
        TelleVanInjector,
        SettingsActivityInjector,
        MessageThreadInjector,
        ColleagueUpdatesEntryPoint,
        NewsActivityInjector,
        RiskAssessmentDetailInjector,
        TelvaViaDetailActivityInjector,
        SimpleSearchActivityInjector,
        ScanActivityInjector,
        ContactActivityInjector,
        MessageUserEntryPoint,
        PersonDetailActivityCallback,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent
{

}
