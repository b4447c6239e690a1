/*
 * Concrete binding for the information-detail views that has no variables and binds nothing, only
 * tracking whether a rebind is pending. invalidateAll marks it dirty and requests a rebind,
 * hasPendingBindings reports that mark, and executeBindings clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.welrerio.R;
import com.welrerio.viewcomponent.messageview.MessageView;

import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unused")
public final class WebViewBinding extends InformationDetailBinding
{
	/**
	 * Maps each view id to an index from 1 to 5.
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
	 * Nonzero means bindings are pending; it is read and written under the instance lock so
	 * setting and clearing from different threads stay consistent.
	 */
	public long dirtyFlags;

	public WebViewBinding(DataBindingComponent component, View root, MessageView networkError,
			ProgressBar progressBar, Toolbar toolbar, MessageView unknownError, WebView webView)
	{
		super(component, root, networkError, progressBar, toolbar, unknownError, webView);
	}

	@Override
	public final void invalidateAll()
	{
		synchronized (this) {
			this.dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings()
	{
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	protected final boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// No observable fields are registered, so no field change triggers a rebind.
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable)
	{
		return true;
	}

	@Override
	public final void executeBindings()
	{
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}
}
