package app.di4;

import com.welrerio.feature.inputlanguage.langselect.InputLanguageActivity;
import com.welrerio.feature.persondetail.bizcardholder.TelvaViaHoldersActivity;
import com.welrerio.feature.synchronize.common.SyncCompleteWorker;
import dagger.android.AndroidInjector;

public final class ActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public final int caseIndex;

    public ActivityInjectorFactory(AppComponent appComponent, int caseIndex) {
        this.caseIndex = caseIndex;
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector create(Object instance) {
        // caseIndex 0 means TelvaViaHoldersActivity and 1 means InputLanguageActivity. Any other
        // value is treated as SyncCompleteWorker, so a mismatched index throws ClassCastException.
        switch (caseIndex) {
            case 0:
                TelvaViaHoldersActivity holdersActivity = (TelvaViaHoldersActivity) instance;
                // This index must match TelvaViaHoldersInjector's own switch: 0 selects its
                // activity branch and 1 its worker branch.
                return new TelvaViaHoldersInjector(appComponent, 0);
            case 1:
                InputLanguageActivity languageActivity = (InputLanguageActivity) instance;
                return new InputLanguageActivityInjector(appComponent, languageActivity);
            default:
                SyncCompleteWorker worker = (SyncCompleteWorker) instance;
                return new TelvaViaHoldersInjector(appComponent, 1);
        }
    }
}
