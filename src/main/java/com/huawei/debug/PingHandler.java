/*
 * Receives PingRunnable's finished output as message 1000 on the thread that created PingPage and
 * appends it to the page's output; other codes are ignored.
 */
package com.huawei.debug;

import android.os.Handler;
import android.os.Message;

final class PingHandler extends Handler {
	final PingPage page;
	PingHandler(PingPage page) {
		this.page = page;
	}
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1000:
			String content = (String) msg.obj;
			// Null or whitespace-only output, as when ping printed nothing, becomes a failure
			// line; the end banner follows either way.
			if (content != null && !"".equals(content.trim())) {
				this.page.output.append(content);
			} else {
				this.page.output
						.append("Ping Fail, Maybe NET is disconnected or not support ping!\r\n");
			}
			this.page.output
					.append("---------------------Ping End----------------------");
			break;
		}
	}
}
