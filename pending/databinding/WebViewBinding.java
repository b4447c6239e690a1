package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.welrerio.R;
import com.welrerio.viewcomponent.messageview.MessageView;

import w5.e_2;

@SuppressWarnings("unused")
public final class WebViewBinding extends InformationDetailBinding
{
	/**
	 * Maps view ids to indices 1 through 5; each id appears once.
	 */
	public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

	static {
		VIEW_INDEX_MAP.put(R.id.toolbar, 1);
		VIEW_INDEX_MAP.put(R.id.progressBar, 2);
		VIEW_INDEX_MAP.put(R.id.networkError, 3);
		VIEW_INDEX_MAP.put(R.id.unknownError, 4);
		VIEW_INDEX_MAP.put(R.id.webView, 5);
	}

	/**
	 * Read and written only while holding this object's lock.
	 */
	public long dirtyFlags;

	public WebViewBinding(e_2 component, View root, MessageView networkError,
			ProgressBar progressBar, Toolbar toolbar, MessageView unknownError, WebView webView)
	{
		super(component, root, networkError, progressBar, toolbar, unknownError, webView);
	}

	@Override
	public final void E()
	{
		// Set bit 0 under the lock; Z then runs after the lock is released.
		synchronized (this) {
			this.dirtyFlags = 0x1L;
		}
		Z();
	}

	@Override
	public final boolean z()
	{
		// True while any dirty bit is still set, until t clears them.
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public final boolean V(int localFieldId, int fieldId, Object object)
	{
		// Returns false for every field change.
		return false;
	}

	@Override
	public final boolean m0(int variableId, Object variable)
	{
		// Returns true for every variable id and stores nothing.
		return true;
	}

	@Override
	public final void t()
	{
		// Clears every dirty bit, so z returns false until E runs again.
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}
}
