/*
 * Click handler for a tag row's checkbox. It asks the adapter's listener to accept the flipped
 * selection. Only when setTagSelected returns true does it update the node and then the row's
 * checkbox.
 */
package app.tag.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation2.TagNode;
import com.welrerio.feature.tag.TagSelectionAdapter;

public final class TagCheckBoxClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final TagSelectionAdapter adapter;
    public final TagNode item;

    public TagCheckBoxClickListener(TagNode tagNode, TagSelectionAdapter tagSelectionAdapter, RecyclerView.ViewHolder viewHolder) {
        this.item = tagNode;
        this.adapter = tagSelectionAdapter;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        TagNode tagNode = this.item;
        // The requested state is the inverse of the current one: a selected node asks for false.
        boolean checked = !tagNode.getSelected();
        if (this.adapter.getListener().setTagSelected(tagNode.getTag(), checked)) {
            TagNode node = this.item;
            // The node is updated first and the checkbox is set from it, so the two agree. On
            // refusal both keep their old state. The cast below requires the holder to be a
            // TagViewHolder.
            node.setSelected(checked);
            ((TagSelectionAdapter.TagViewHolder) this.holder).getBinding().getCheckBox().setChecked(node.getSelected());
        }
    }
}
