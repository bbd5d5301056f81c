/*
 * Starts calls and the call-log detail screen from a peer number, either through Android intents
 * or through UportalApi.ctdCall when the stored call preference asks for it. callNumber and
 * callContact read the call-back preferences through PrefsHelper, then choose between that
 * click-to-dial path and startVoiceCall or startVoiceCallWithContact. Every intent-based method
 * first asks ActivityNavigator.hasActionHandler about its action and does nothing when that
 * returns false. The only shared state is the three static extra-key strings.
 */
package com.huawei.xs.component.base.itf.call;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.util.ActivityNavigator;
import com.huawei.xs.component.base.util.PrefsHelper;

public final class CallLauncher {
    /**
     * Extra keys read by the call-log detail screen; they are public and not final, so a
     * reassignment changes what openCallLogDetail writes.
     */
    public static String peerNumKey = "peer_num";
    public static String uriKey = "uri";
    public static String callLogTypeKey = "call_log_type";
    
    
    
   public static void callNumber(Context context,String peerNum){
       // init runs before both reads on every call; with no stored way, the default "VoIP" sends
       // the call down the intent path.
       PrefsHelper.init(context, "DEFAULT_APP_CALL_BACK_PREF");
       String ctdNum = PrefsHelper.getString("SELECTED_NUMBER", (String) null);
       String callWay = PrefsHelper.getString("SELECTED_CALLWAY", "VoIP");
       // Only the exact string "CTD" selects click-to-dial; any other value, including "ctd",
       // falls through to a voice call intent. Under CTD, an empty or missing SELECTED_NUMBER
       // means nothing is dialled and no fallback call starts.
       if(callWay.equals("CTD")){
           if (!TextUtils.isEmpty(ctdNum)) {
               UportalApi.ctdCall(ctdNum, peerNum);
           }
       }else{
           startVoiceCall(context, peerNum);
       }
   }
   
   /**
    * Same choice as callNumber, but on the intent path the contact also travels to the call screen
    * under "custom_contact"; on the CTD path the contact is not used.
    */
   public static void callContact( Context context,String peerNum,UcContact contact){
       PrefsHelper.init(context, "DEFAULT_APP_CALL_BACK_PREF");
       String ctdNum = PrefsHelper.getString("SELECTED_NUMBER", (String) null);
       String callWay = PrefsHelper.getString("SELECTED_CALLWAY", "VoIP");
       if (callWay.equals("CTD")) {
           if (!TextUtils.isEmpty(ctdNum)) {
               UportalApi.ctdCall(ctdNum, peerNum);
           }
       } else {
           startVoiceCallWithContact(context, peerNum, contact);
       }

   }
    
   /**
    * Number, uri and category go under the keys held in the static fields above, so the receiving
    * screen must read those same key values.
    */
   public static void openCallLogDetail(Context context,String peerNum,String uri,int category){
        if(ActivityNavigator.hasActionHandler(context, "com.huawei.xs.component.call.activity.ACT_UCCallLogDetail")){
            Intent intent = new Intent();
            intent.setAction("com.huawei.xs.component.call.activity.ACT_UCCallLogDetail");
            intent.putExtra(peerNumKey, peerNum);
            intent.putExtra(uriKey, uri);
            intent.putExtra(callLogTypeKey, category);
            context.startActivity(intent);
        }
    }
    
    public static void startVoiceCall(Context context, String peerNum) {
        if (ActivityNavigator.hasActionHandler(context, "com.huawei.xs.component.call.ACTION_CALL_ENTRANCE")) {
            Intent intent = new Intent();
            intent.setAction("com.huawei.xs.component.call.ACTION_CALL_ENTRANCE");
            // The call entrance reads the number from the literal key "peerNum", which is a
            // different string from peerNumKey ("peer_num") used for the call-log screen.
            intent.putExtra("peerNum", peerNum);
            // 101: 语音呼叫
            intent.putExtra("call_type", 101);
            context.startActivity(intent);
        }
    }
    
    public static void startVoiceCallWithContact(Context context, String peerNum,UcContact contact){
        if (ActivityNavigator.hasActionHandler(context, "com.huawei.xs.component.call.ACTION_CALL_ENTRANCE")) {
            Intent intent = new Intent();
            intent.setAction("com.huawei.xs.component.call.ACTION_CALL_ENTRANCE");
            intent.putExtra("peerNum", peerNum);
            intent.putExtra("call_type", 101);
            // UcContact implements Serializable, so this resolves to the putExtra(String,
            // Serializable) overload.
            intent.putExtra("custom_contact", contact);
            context.startActivity(intent);
        }
    }
    
    /**
     * Same as startVoiceCall except for call_type 102; the four entrance methods differ only in
     * that code and the optional contact extra.
     */
    public static void startVideoCall(Context context, String peerNum) {
        if (ActivityNavigator.hasActionHandler(context, "com.huawei.xs.component.call.ACTION_CALL_ENTRANCE")) {
            Intent intent = new Intent();
            intent.setAction("com.huawei.xs.component.call.ACTION_CALL_ENTRANCE");
            intent.putExtra("peerNum", peerNum);
            // 102: 视频呼叫
            intent.putExtra("call_type", 102);
            context.startActivity(intent);
        }
    }
    
    public static void startVideoCallWithContact(Context context, String peerNum,UcContact contact){
        if (ActivityNavigator.hasActionHandler(context, "com.huawei.xs.component.call.ACTION_CALL_ENTRANCE")) {
            Intent intent = new Intent();
            intent.setAction("com.huawei.xs.component.call.ACTION_CALL_ENTRANCE");
            intent.putExtra("peerNum", peerNum);
            intent.putExtra("call_type", 102);
            intent.putExtra("custom_contact", contact);
            context.startActivity(intent);
        }
    }
    
   

}
