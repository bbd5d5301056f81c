/*
 * Shows a progress dialog that consumes all touches. Its showing state, message and dismissal also
 * cover a second ProgressDialog held in dialog when one is present. stop clears that second
 * reference.
 */
package com.huawei.xs.widget.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.MotionEvent;

public class XSWProgressDialog extends ProgressDialog
{
	public XSWProgressDialog(Context context)
	{
		super(context);
		this.context = context;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Returns true without calling super, so Dialog's cancel-on-touch-outside handling never
		// runs.
		return true;
	}
	
	@Override
	public void setMessage(CharSequence message)
	{
		// Messages go to this dialog while that inner dialog is absent or hidden.
		if (null == dialog || !dialog.isShowing())
		{
			super.setMessage(message);
			return;
		}
		
		dialog.setMessage(message);
	}
	
	@Override
	public boolean isShowing()
	{
		// Counts as showing while either this dialog or the inner one is visible.
		return super.isShowing() || (null != dialog && dialog.isShowing());
	}
	
	@Override
	public void dismiss()
	{
		super.dismiss();
		
		if (null != dialog)
		{
			if (dialog.isShowing())
			{
				// The inner dialog is hidden before it is dismissed, after this dialog is
				// dismissed.
				dialog.hide();
			}
			
			dialog.dismiss();
		}
	}
	
	@Override
	protected void onStop()
	{
		// The inner dialog is forgotten when this one stops; later setMessage calls go to this
		// dialog.
		dialog = null;
		super.onStop();
	}
	
	private Context context;
	private ProgressDialog dialog;
}
