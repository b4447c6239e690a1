/*
 * Holds the message view, recycler view and toolbar of a list screen so callers reach them without
 * repeated lookups; the fields are set once in the constructor.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.welrerio.viewcomponent.messageview.MessageView;

public final class ListBinding
{
	public final MessageView messageView;
	public final RecyclerView recyclerView;
	public final Toolbar toolbar;

	public ListBinding(LinearLayout rootView, MessageView messageView,
			RecyclerView recyclerView, Toolbar toolbar)
	{
		this.messageView = messageView;
		this.recyclerView = recyclerView;
		this.toolbar = toolbar;
	}
}
