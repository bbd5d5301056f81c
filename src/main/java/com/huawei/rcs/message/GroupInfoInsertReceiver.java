/*
 * Handles a group-info insert broadcast by creating a local group conversation for the chat URI it
 * carries, unless one already exists. The new thread is then given a generated global group id
 * together with the URI, marked as created and stamped with the current time. Finally it is looked
 * up by URI and hidden from the conversation list.
 */
package com.huawei.rcs.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.sci.SciIm;
import com.huawei.sci.SciLog;

final class GroupInfoInsertReceiver extends BroadcastReceiver {
    GroupInfoInsertReceiver() {
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        long createDate = System.currentTimeMillis();
        String chatUri = intent.getStringExtra("PARAM_PUBGROUP_GROUP_ID");
        String subject = intent.getStringExtra("PARAM_PUBGROUP_GROUP_NAME");
        String myNumber = MessageDao.getInstance().getLocalNumber();
        SciLog.i("IM_MessagingApi", "mPubGroupInfoInsertReceiver chat_uri : " + chatUri + " subject : " + subject);
        // Because of this existence check, repeated broadcasts for the same chat URI do nothing.
        if (GroupConversation.getConversationByUri(chatUri) != null) {
            SciLog.i("IM_MessagingApi", "mPubGroupInfoInsertReceiver has found a GroupConversation with the same chatUri");
            return;
        }
        long threadId = MessageDao.getInstance().insertGroupConversation(0, myNumber, subject, createDate, null, null, null, 1, null, null);
        // The follow-up steps run only when the DAO accepts the returned thread id. Otherwise the
        // broadcast has no further effect.
        if (MessageDao.getInstance().isValidThreadId(threadId)) {
            MessageDao.getInstance().setGroupGlobalId(threadId, SciIm.imGenerateGlobalGrpId(), chatUri);
            MessageDao.getInstance().markGroupCreated(threadId);
            MessageDao.getInstance().updateGroupTime(threadId, System.currentTimeMillis());
            // The lookup by URI happens after setGroupGlobalId has stored the URI with the thread.
            // A null result just skips hiding.
            GroupConversation conversation = GroupConversation.getConversationByUri(chatUri);
            if (conversation != null) {
                conversation.hideFromConversationList();
            }
        }
    }
}
