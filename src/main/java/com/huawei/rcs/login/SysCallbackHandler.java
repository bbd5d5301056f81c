/*
 * Answers the SDK's system callbacks for the login layer. Several callbacks return 0 without
 * acting. Host lookup is served from a hosts.xml asset. Notify-message and message-waiting
 * callbacks become local broadcasts through LoginApi2.broadcastManager, and the foreground check
 * asks ScreenActionUtil. The methods that act read LoginApi2.context or
 * LoginApi2.broadcastManager, so those must be set before the SDK calls in.
 */
package com.huawei.rcs.login;

import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.utils.ScreenActionUtil;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciSysCb.Callback;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

final class SysCallbackHandler implements Callback {
	@Override
    public final int sciSysCbServerTempUnavailable(long time) {
        return 0;
    }

	@Override
	public final int sciSysCbQueryIpByName(String hostname, String[] ip) {
		Context context = LoginApi2.context;
		InputStream inputStream = null;
		try {
			inputStream = context.getResources().getAssets().open("hosts.xml");
			DocumentBuilderFactory fac = DocumentBuilderFactory.newInstance();
			fac.setValidating(false);
			DocumentBuilder dBuilder = fac.newDocumentBuilder();
			Document doc = dBuilder.parse(inputStream);
			Element root = doc.getDocumentElement();
			NodeList hostItems = root.getElementsByTagName("host");
			for (int i = 0; i < hostItems.getLength(); i++) {
				Element item = (Element) hostItems.item(i);
				// Only the first name and first address child of each host are read, and of those
				// only the first child node's value; entries missing either part are skipped by
				// the check below.
				Node nameItem = item.getElementsByTagName("name").item(0);
				Node hostItem = item.getElementsByTagName("address").item(0);
				if (nameItem != null && hostItem != null 
						&& nameItem.getFirstChild() != null && hostItem.getFirstChild() != null) {
					String name = nameItem.getFirstChild().getNodeValue();
					String address = hostItem.getFirstChild().getNodeValue();

					// The comparison is exact and case-sensitive, and the first matching entry
					// wins, so a later entry with a duplicate name is never used. The finally
					// block still closes the stream after this early return.
					if (name.equals(hostname)) {
						ip[0] = address;
						return 0;
					}
				}
			}

		} catch (Exception e) {
			// A missing asset or malformed XML ends up here; it is logged and the method still
			// returns 0 with ip unchanged.
			SciLog.e("LoginApi", "Read hosts.xml failed", e);
		} finally {
			if (null != inputStream) {
				try {
					inputStream.close();
				} catch (Exception e) {
					SciLog.e("LoginApi", "InputStream close failed", e);
				}
			}
		}
		return 0;
	}

	@Override
    public final int sciSysCbServerDisconnected(long time) {
        return 0;
    }

	@Override
    public final int sciSysCbRecvNotifyMsg(String event) {
        SciLog.d("LoginApi", "sciSysCbRecvNotifyMsg notify event old:" + event);
        Intent intent = new Intent("event_sys_recv_notify_msg");
        intent.putExtra("param_sys_notify_event", event);
        LoginApi2.broadcastManager.sendBroadcast(intent);

        return 0;
    }

	@Override
    public final int sciSysCbServerConnected() {
        return 0;
    }


	@Override
    public final boolean sysCbChkIfAppOnForeGround() {
        /* UI call back function to judge if app is on ForeGround*/
        ScreenActionUtil screenActionUtil = ScreenActionUtil.getInstance(LoginApi2.context);
        // checkForeground runs first so that isOnForeground reads the state it has just updated.
        screenActionUtil.checkForeground();
        boolean bOnForeground = ScreenActionUtil.getInstance(LoginApi2.context).isOnForeground();
        SciLog.d("LoginApi", "sysCbChkIfAppOnForeGround bOnForeground = " + bOnForeground);

        return bOnForeground;
    }


	@Override
    public final int sciSysCbMwiComing() {
        SciLog.d("LoginApi", "sciSysCbMwiComing start old interface");
        // The message-waiting broadcast carries no extras, unlike the notify-message broadcast.
        Intent intent = new Intent("event_sys_mwi_recv_msg");
        LoginApi2.broadcastManager.sendBroadcast(intent);
        return 0;
    }

}
