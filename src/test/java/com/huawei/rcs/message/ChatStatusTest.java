package com.huawei.rcs.message;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The send status of a message only moves forward on the stack's reports, and a failure applies
 * only while the message is still being sent.
 */
public class ChatStatusTest
{
    @Test
    public void reportsMoveTheStatusForward()
    {
        int status = BaseMessage.STATUS_PROGRESSING;
        status = ChatManager.nextStatus(status, ChatManager.STATE_SENT);
        assertEquals(BaseMessage.STATUS_SEND_OK, status);
        status = ChatManager.nextStatus(status, ChatManager.STATE_DELIVERED);
        assertEquals(BaseMessage.STATUS_DELIVERY_OK, status);
        status = ChatManager.nextStatus(status, ChatManager.STATE_DISPLAYED);
        assertEquals(BaseMessage.STATUS_DISPLAY_OK, status);
    }

    @Test
    public void lateReportsDoNotTakeAMessageBack()
    {
        // a delivery report that arrives after the display report
        assertEquals(BaseMessage.STATUS_DISPLAY_OK,
                ChatManager.nextStatus(BaseMessage.STATUS_DISPLAY_OK, ChatManager.STATE_DELIVERED));
        // the send result that arrives after the delivery report
        assertEquals(BaseMessage.STATUS_DELIVERY_OK,
                ChatManager.nextStatus(BaseMessage.STATUS_DELIVERY_OK, ChatManager.STATE_SENT));
    }

    @Test
    public void failureOnlyWhileSending()
    {
        assertEquals(BaseMessage.STATUS_SEND_FAILED,
                ChatManager.nextStatus(BaseMessage.STATUS_PROGRESSING, ChatManager.STATE_FAILED));
        assertEquals(BaseMessage.STATUS_DELIVERY_OK,
                ChatManager.nextStatus(BaseMessage.STATUS_DELIVERY_OK, ChatManager.STATE_FAILED));
    }
}
