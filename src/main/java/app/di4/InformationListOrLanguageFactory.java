/*
 * Lets one class create an ActivityInjector for two kinds of activity, with kind choosing whether
 * the argument is treated as an InformationListActivity or as a SingleSelectInputLanguageActivity.
 */
package app.di4;

import com.welrerio.feature.information.InformationListActivity;
import com.welrerio.feature.inputlanguage.singleselect.SingleSelectInputLanguageActivity;
import dagger.android.AndroidInjector;

public final class InformationListOrLanguageFactory implements AndroidInjector.Factory {
    /**
     * Fixed at construction, so each factory instance always handles the same activity type.
     */
    public final int kind;
    public final AppComponent component;

    public InformationListOrLanguageFactory(AppComponent component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object activity) {
        // kind selects which target type this factory creates injectors for
        switch (kind) {
            case 0:
                // Passes 0 for the list activity, which matches kind here.
                return new ActivityInjector(component, (InformationListActivity) activity, 0);
            default:
                // Always passes 1, whatever kind is, so a kind of 5 still hands 1 to
                // ActivityInjector.
                return new ActivityInjector(component, (SingleSelectInputLanguageActivity) activity, 1);
        }
    }
}
