package app.tag.listeners;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation2.TagNode;
import com.welrerio.feature.tag.TagSelectionAdapter;

public final class TagCheckBoxClickListener implements View.OnClickListener {
    public final RecyclerView.c0_2 holder;
    public final TagSelectionAdapter adapter;
    public final TagNode item;

    public TagCheckBoxClickListener(TagNode tagNode, TagSelectionAdapter tagSelectionAdapter, RecyclerView.c0_2 viewHolder) {
        this.item = tagNode;
        this.adapter = tagSelectionAdapter;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        TagNode tagNode = this.item;
        // The new state is computed but not stored yet.
        boolean checked = !tagNode.checked;
        // The node and checkbox change only when the listener returns true. A false return leaves
        // both as they were.
        if (this.adapter.listener.onTagCheckChanged(tagNode.id, checked)) {
            TagNode node = this.item;
            node.checked = checked;
            ((CheckBox) ((TagSelectionAdapter.TagViewHolder) this.holder).binding.root).setChecked(node.checked);
        }
    }
}
