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
        TagEditModel tagEditModel = this.activity.getPresenter().getModel();
        // With no tags loaded the change is dropped. Otherwise the list shows the selected tags
        // alone when checked, and every tag when not.
        if (tagEditModel.getTagModels() != null) {
            tagEditModel.showTags(isChecked);
        }
    }
}
