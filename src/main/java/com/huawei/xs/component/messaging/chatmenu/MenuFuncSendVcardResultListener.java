/*
 * Handles the contact selection result for vCard sending. On RESULT_OK it reads the chosen contact
 * id, builds a vCard file with ContactApi.makeVcard and sends it through the activity's
 * conversation, then adds the returned message to the conversation list. StepTables records
 * confirmed first, then failed or sent depending on the outcome.
 */
package com.huawei.xs.component.messaging.chatmenu;

import android.content.Intent;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.VCardMessage;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;
import com.huawei.xs.component.messaging.chat.ConversationListManager;
import com.huawei.xs.widget.base.frame.ResultCallback;
import com.huawei.xs.widget.base.util.StepTables;

final class MenuFuncSendVcardResultListener implements ResultCallback {
    final MenuFuncSendVcard owner;

    MenuFuncSendVcardResultListener(MenuFuncSendVcard owner){
        this.owner=owner;
    }

    @Override
    public final void onResult(int resultCode, Intent data) {
        if (resultCode == android.app.Activity.RESULT_OK) {
            StepTables.recordStepConfirmed();
            // A missing extra yields -1 and takes the failure branch; for example, an intent
            // without contactId records the failed step and sends nothing.
            final long contactId = data.getLongExtra( "contactId", -1 );
            LogHelper.logDebug(owner.logTag,"onActivityResult() REQUEST_SEND_VCARD contactId:"+contactId);
            if (contactId < 0 ) {
                Conversation conversation = ((ACT_UCMessagingBase) owner.context).conversation;
                StepTables.recordStepFailed();
            } else {
                // Always true here, because negative ids were handled in the branch above.
                if ( contactId >= 0){
                    String fileName = ContactApi.makeVcard(contactId);
                    LogHelper.logDebug(owner.logTag,"sendVcard mVcardContactId: " + contactId + ",vcardFile:"+fileName);
                    // Nothing is sent when makeVcard or sendVcard returns null.
                    // recordStepSent runs only after a non-null result.
                    if (fileName != null) {                        
                        VCardMessage conversationInfo=((ACT_UCMessagingBase) owner.context).conversation.sendVcard(fileName);  
                        if(conversationInfo!=null){	
                            StepTables.recordStepSent();					
                            ConversationListManager.addNewMessageToList(conversationInfo);
                        }
                    }
                }
            }
        }
    }
}
