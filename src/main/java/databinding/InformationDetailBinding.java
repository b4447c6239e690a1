/*
 * Declares the data-binding class for a screen with a toolbar, progress bar, web view and two
 * message views, named networkError and unknownError. The inflate factory builds the view tree and
 * hands each looked-up view to a concrete implementation, which stores them in these fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.welrerio.viewcomponent.messageview.MessageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrerio.R;

public abstract class InformationDetailBinding extends ViewDataBinding
{
	public static final int DEFAULT_STATE = 0;

	public final MessageView networkError;
	public final ProgressBar progressBar;
	public final Toolbar toolbar;
	public final MessageView unknownError;
	public final WebView webView;

	public InformationDetailBinding(DataBindingComponent bindingComponent,
			View root, MessageView messageView, ProgressBar progressBar, Toolbar toolbar,
			MessageView unknownError, WebView webView)
	{
		// DEFAULT_STATE goes to ViewDataBinding as the local field count, so no observable fields
		// are tracked.
		super(bindingComponent, root, DEFAULT_STATE);
		this.networkError = messageView;
		this.progressBar = progressBar;
		this.toolbar = toolbar;
		this.unknownError = unknownError;
		this.webView = webView;
	}

	/** Inflates layout/information_detail with no parent and binds its views. */
	public static InformationDetailBinding inflate(LayoutInflater inflater)
	{
		// Without a parent, the root's layout_ attributes are not applied and the caller must
		// attach root itself; a missing id leaves that field null.
		View root = inflater.inflate(R.layout.information_detail, null, false);
		return new InformationDetailBindingImpl(null, root,
				(MessageView) root.findViewById(R.id.networkError),
				(ProgressBar) root.findViewById(R.id.progressBar),
				(Toolbar) root.findViewById(R.id.toolbar),
				(MessageView) root.findViewById(R.id.unknownError),
				(WebView) root.findViewById(R.id.webView));
	}
}
