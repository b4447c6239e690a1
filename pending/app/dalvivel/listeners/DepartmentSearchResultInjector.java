package app.dalvivel.listeners;

import com.welrerio.feature.dalvivel.DepartmentSearchResultActivity;

public interface DepartmentSearchResultInjector {
    /**
     * Called at most once per activity, guarded by its injected flag.
     */
    void injectDepartmentSearchResult(DepartmentSearchResultActivity activity);
}
