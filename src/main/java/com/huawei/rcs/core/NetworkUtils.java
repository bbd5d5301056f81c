/*
 * Reports the device's current network to the SciSys layer and answers connectivity questions for
 * the rest of the core. reportNetConnect reads the active network from the ConnectivityManager and
 * picks a bearer code from its type and subtype. It gathers the details it sends through three
 * helpers: getIpAddress for the IP, getApnName for the APN, and getWifiSsid for the SSID. The
 * static useEthernet flag switches both connect and disconnect reporting onto an Ethernet path
 * built on isEthernetConnected. getIpAddress itself branches on RcsConfig.isIpv6Scene and, in the
 * IPv6 case, writes the chosen address back into RcsConfig.
 */
package com.huawei.rcs.core;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.huawei.sci.SciCfg;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciSys;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Collection;

public final class NetworkUtils {
    /**
     * Queried by getApnName, which takes the "apn" column of the first row as the APN name.
     */
    private static final Uri preferApnUri = Uri.parse("content://telephony/carriers/preferapn");

    /**
     * Capacity of the array that collects non-link-local IPv6 addresses in getIpAddress; only its
     * first entry is ever stored or read.
     */
    private static final int maxAddresses = 64;

    private static final String logTag = NetworkUtils.class.getSimpleName();

    /**
     * Compared with the active network's subtype in reportNetConnect to decide the LTE case on API
     * level 11 and above.
     */
    private static int lteSubtype = 13;

    /**
     * When true, getIpAddress skips the Wi-Fi address in favour of link properties, and connect
     * and disconnect reports are filtered through isEthernetConnected; isEthernetEnabled exposes
     * it.
     */
    private static boolean useEthernet = false;

    private static final int maxRetries = 2;
    private static final long timeoutMs = 10000;
    /**
     * Handed to SciCfg.setUseNetType when isEthernetConnected meets a connected network whose type
     * is not in its known list.
     */
    private static final int ethernetNetType = 4;

    public static String getIpAddress(Context context) {
        String result = "0.0.0.0";
        String[] ipv6_addresses = new String[maxAddresses];
        int i = 0;
        if (context == null) {
            return result;
        }

        // In the IPv6 scene the result comes from RcsConfig.getLocalIp, not directly from the
        // addresses read here.
        if (RcsConfig.isIpv6Scene()) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Class connectivityManagerClass = manager.getClass();
            try {
                Method getActiveLinkPropertiesMethod = connectivityManagerClass.getMethod("getActiveLinkProperties", new Class[0]);
                Object nwInfo = getActiveLinkPropertiesMethod.invoke(manager, new Object[0]);
                if (nwInfo == null) {
                    return result;
                }
                Class linkpropertyClass = Class.forName("android.net.LinkProperties");
                Method getAddressesMethod = linkpropertyClass.getMethod("getAddresses", new Class[0]);
                for (InetAddress addr : (Collection<InetAddress>) getAddressesMethod.invoke(nwInfo, new Object[0])) {
                    if (addr instanceof Inet6Address) {
                        String hostaddr = addr.getHostAddress();
                        // Link-local addresses are skipped, matched by an "fe80" substring in
                        // lower or upper case, so only routable IPv6 addresses are collected.
                        if (hostaddr.indexOf("fe80") >= 0 || hostaddr.indexOf("FE80") >= 0) {
                            continue;
                        }
                        ipv6_addresses[i] = hostaddr;
                        SciLog.d(logTag, "getIP() " + ipv6_addresses[i]);
                        i++;
                    }
                }
                // Only the first collected address is stored; if none was found, RcsConfig keeps
                // whatever it held before, and that earlier value is what getLocalIp returns
                // below.
                if (!TextUtils.isEmpty(ipv6_addresses[0])) {
                    SciLog.d(logTag, "getIP() " + ipv6_addresses[0]);
                    RcsConfig.setIpAddress(ipv6_addresses[0]);
                }
                result = RcsConfig.getLocalIp();
                return result != null ? result : "0.0.0.0";
            } catch (Exception e) {
                SciLog.e(logTag, "getActiveLinkProperties exception:" + e.getMessage());
                return result;
            }
        } else {
            // Clears the stored IP type before the IPv4 lookup, since this branch never writes an
            // address into RcsConfig.
            RcsConfig.resetIpType();
            WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if ((wifiMgr != null) && wifiMgr.isWifiEnabled() && (!useEthernet)) {
                WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
                if (wifiInfo != null) {
                    result = Formatter.formatIpAddress(wifiInfo.getIpAddress());
                }
            } else {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                Class connectivityManagerClass = manager.getClass();
                try {
                    Method getActiveLinkPropertiesMethod = connectivityManagerClass.getMethod("getActiveLinkProperties", new Class[0]);
                    Object nwInfo = getActiveLinkPropertiesMethod.invoke(manager, new Object[0]);
                    if (nwInfo != null) {
                        Class linkpropertyClass = Class.forName("android.net.LinkProperties");
                        Method getAddressesMethod = linkpropertyClass.getMethod("getAddresses", new Class[0]);
                        // The first IPv4 address in the link's list is taken and the loop stops;
                        // IPv6 entries are ignored on this path.
                        for (InetAddress addr : (Collection<InetAddress>) getAddressesMethod.invoke(nwInfo, new Object[0])) {
                            if (addr instanceof Inet4Address) {
                                String hostaddr = addr.getHostAddress();
                                result = hostaddr;
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    SciLog.e(logTag, "getActiveLinkProperties exception:" + e.getMessage());
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * Returns "" when the context is null, the provider has no rows, there is no "apn" column, or
     * the query throws; the finally block closes the cursor on every path.
     */
    private static String getApnName(Context context) {
        String apn="";
        Cursor cursor=null;
        try {
            if (context == null)
                return apn;
            cursor = context.getContentResolver().query(preferApnUri, null, null, null, null);
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("apn");
                apn=(index < 0) ? "" : cursor.getString(index);
            }
        } catch (Exception ex) {
            SciLog.e(NetworkUtils.logTag, "getAPN:catch exception:"+ex.getMessage());
            apn="";
        } finally {
            if(cursor!=null){
                cursor.close();
            }
        }
        return apn;
    }

    /**
     * Returns the SSID from the current Wi-Fi connection info, or null when there is no connection
     * info or the lookup throws.
     */
    private static String getWifiSsid(Context context) {
        String ssid=null;
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if(wifi.getConnectionInfo()!=null){
                ssid=wifi.getConnectionInfo().getSSID();
            }
            if(ssid==null){
                ssid=null;
            }
        } catch (Exception e) {
            SciLog.d(logTag, "getWifiSSID(),get wifi ssid is error.");
            ssid=null;
        }
        return ssid;
    }

    /**
     * Null when the context is null, no ConnectivityManager is available, or the system reports no
     * active network.
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        NetworkInfo activeNetwork = null;
        if (context == null) {
            return activeNetwork;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            activeNetwork = cm.getActiveNetworkInfo();
        }
        return activeNetwork;
    }

    /**
     * Scans every network the manager reports, not just the active one. The first connected
     * network that is Ethernet, or of any type outside the listed ones, yields true. Networks of
     * the listed types fall through to the next entry.
     */
    public static boolean isEthernetConnected(Context context) {
        boolean result = false;
        if (context == null) {
            return result;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] currNetwork = cm.getAllNetworkInfo();
            if (currNetwork != null) {
                for (int i = 0; i < currNetwork.length; i++) {
                    if (currNetwork[i].getState() == android.net.NetworkInfo.State.CONNECTED) {
                        int type = currNetwork[i].getType();
                        switch (type) {
                            case ConnectivityManager.TYPE_MOBILE:
                            case ConnectivityManager.TYPE_WIFI:
                            case ConnectivityManager.TYPE_MOBILE_MMS:
                            case ConnectivityManager.TYPE_MOBILE_SUPL:
                            case ConnectivityManager.TYPE_MOBILE_DUN:
                            case ConnectivityManager.TYPE_MOBILE_HIPRI:
                            case ConnectivityManager.TYPE_WIMAX:
                            case ConnectivityManager.TYPE_BLUETOOTH:
                            case ConnectivityManager.TYPE_DUMMY:
                                break;
                            case ConnectivityManager.TYPE_ETHERNET:
                                return true;
                            // Unrecognised connected types are treated as Ethernet, and SciCfg is
                            // told to use ethernetNetType before returning.
                            default:
                                SciLog.d(logTag, "isEtherNetConnected ,type[%d]", type);
                                SciCfg.setUseNetType(ethernetNetType);
                                return true;
                        }
                    }
                }
            }
        }
        return result;
    }

    public static void reportNetConnect(Context context, boolean isPClientOnly) {
        if (isPClientOnly || !useEthernet) {
            NetworkInfo info = getActiveNetworkInfo(context);
            if ((info != null) && info.isAvailable()) {
                int type = info.getType();
                switch (type) {
                    case ConnectivityManager.TYPE_MOBILE:
                    case ConnectivityManager.TYPE_MOBILE_MMS:
                    case ConnectivityManager.TYPE_MOBILE_SUPL:
                    case ConnectivityManager.TYPE_MOBILE_DUN:
                    case ConnectivityManager.TYPE_MOBILE_HIPRI:
                        // Mobile bearers send the IP and APN with a code chosen by subtype: 8 for
                        // GPRS, EDGE, CDMA and 1xRTT; 20 with "LTE" for the LTE case; 5 for
                        // everything else.
                        String ip = getIpAddress(context);
                        String apn = getApnName(context);
                        switch (info.getSubtype()) {
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                                SciSys.notifyNetConnect(8, ip, null, apn);
                                break;
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                                SciSys.notifyNetConnect(8, ip, null, apn);
                                break;
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                                SciSys.notifyNetConnect(8, ip, null, apn);
                                break;
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                                SciSys.notifyNetConnect(8, ip, null, apn);
                                break;
                            default:
                                // On API level 11 and above, LTE means the subtype equals
                                // lteSubtype, so an HSPA network gets code 5; below that level, an
                                // UNKNOWN subtype is the one treated as LTE.
                                boolean isLTE = (Build.VERSION.SDK_INT >= 11 ? info.getSubtype() == lteSubtype : info.getSubtype() == TelephonyManager.NETWORK_TYPE_UNKNOWN);
                                if (isLTE) {
                                    SciSys.notifyNetConnect(20, ip, "LTE", apn);
                                } else {
                                    SciSys.notifyNetConnect(5, ip, null, apn);
                                }
                                break;
                        }
                        break;
                    default:
                        // Non-mobile types reach this branch with useEthernet on only when
                        // isPClientOnly is set; then types numerically below TYPE_ETHERNET, such
                        // as Wi-Fi, are only logged. Every other case is reported as code 1 with
                        // the IP and SSID.
                        if ((type < ConnectivityManager.TYPE_ETHERNET) && useEthernet) {
                            SciLog.i(logTag, "notifyNetConnect  use Ethernet type:" + type);
                        } else {
                            SciSys.notifyNetConnect(1, getIpAddress(context), getWifiSsid(context), null);
                        }
                }
            }
        } else {
            if (isEthernetConnected(context)) {
                SciSys.notifyNetConnect(1, "0.0.0.0", "null", null);
            }
        }
    }

    public static boolean isEthernetEnabled() {
        return useEthernet;
    }

    /**
     * The disconnect is withheld only when useEthernet is on and isEthernetConnected still finds a
     * connected Ethernet or unrecognised-type network.
     */
    public static void reportNetDisconnect(Context context) {
        if (!useEthernet || !isEthernetConnected(context)) {
            SciSys.notifyNetDisconnect();
        } else {
            SciLog.i(logTag, "notifyNetDisconnect Ethernet is available:");
        }
    }

    /**
     * Falls back to 4 when there is no context, no manager or no active network. Connected Wi-Fi
     * gives 1, and connected mobile gives 2, refined by subtype: subtype 2 gives 3, 13 gives 5,
     * and 8 stays 2. An active network that is neither connected Wi-Fi nor connected mobile gives
     * 1.
     */
    public static int getNetworkType(Context context) {
        int result = 4;
        if (context == null) {
            return result;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return result;
        }
        NetworkInfo active = cm.getActiveNetworkInfo();
        if (active == null) {
            return result;
        }
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if ((wifiInfo != null) && (wifiInfo.getState() == android.net.NetworkInfo.State.CONNECTED)) {
            result = 1;
        } else if ((mobileInfo != null) && (mobileInfo.getState() == android.net.NetworkInfo.State.CONNECTED)) {
            int subType = mobileInfo.getSubtype();
            result = 2;
            if ((subType < 3) || (subType == 4)) {
                result = 3;
            } else if (subType == 13) {
                result = 5;
            }
        } else {
            result = 1;
        }
        return result;
    }

    /**
     * Kept as a plain delegate so both names share one availability rule.
     */
    public static boolean isNetworkAvailable(Context context) {
        return isNetworkAvailable2(context);
    }

    /**
     * Requires an active network that reports itself available, with a type name that is neither
     * empty nor "UNKNOW" in any letter case.
     */
    public static boolean isNetworkAvailable2(Context context) {
        boolean result = false;
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info != null) {
            SciLog.d(logTag, "isNetworkAvailable(), networkInfo.getTypeName = " + info.getTypeName());
            if (info.isAvailable() && (!TextUtils.isEmpty(info.getTypeName())) && (!"UNKNOW".equalsIgnoreCase(info.getTypeName()))) {
                result = true;
            }
        }
        return result;
    }
}
