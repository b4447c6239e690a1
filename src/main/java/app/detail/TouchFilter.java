/*
 * Touch listener that consumes only move events and lets every other action through.
 */
package app.detail;

import android.view.MotionEvent;
import android.view.View;

public final class TouchFilter implements View.OnTouchListener
{
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		return event.getAction() == MotionEvent.ACTION_MOVE;
	}
}
