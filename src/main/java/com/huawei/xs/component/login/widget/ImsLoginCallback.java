package com.huawei.xs.component.login.widget;

import com.huawei.remote.api.ResultInfo;
import com.huawei.remote.api.ResultListener;

/**
 * Routes IMS login results to WidgetLogin. Failures go through onImsDisconnected,
 * and timeouts are ignored.
 */
final class ImsLoginCallback extends ResultListener {
	final WidgetLogin outer;

	ImsLoginCallback(WidgetLogin outer) {
		this.outer = outer;
	}

	@Override
	public final void onFailure(ResultInfo result) {
		outer.onImsDisconnected(result);
	}

	@Override
	public final void onProgress(ResultInfo result) {
		super.onProgress(result);
	}

	@Override
	public final void onSuccess(ResultInfo result) {
		outer.onImsConnected();
	}

	@Override
	public final void onTimeout(ResultInfo result) {
	}
}
