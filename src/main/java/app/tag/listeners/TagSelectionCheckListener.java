package app.tag.listeners;

import android.widget.CompoundButton;

import com.welrerio.feature.tag.TagSelectionActivity;

public final class TagSelectionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TagSelectionActivity activity;

    public TagSelectionCheckListener(TagSelectionActivity tagSelectionActivity) {
        this.activity = tagSelectionActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = TagSelectionActivity.TAG_SELECTION_DEFAULT;
        TagEditModel tagEditModel = this.activity.getPresenter().selectionModel;
        // With items null the change is dropped: neither setChecked nor refresh runs. Otherwise
        // setChecked always comes before refresh.
        if (tagEditModel.items != null) {
            tagEditModel.setChecked(isChecked);
            tagEditModel.refresh();
        }
    }
}
