package com.huawei.rcs.message;

/**
 * One group message event held by MessageBuffer until its group is ready: the event kind, the
 * record id, the sender and the message id.
 */
final class QueuedGroupMessage {
    final int kind;
    final long id;
    final String contact;
    final String mid;

    QueuedGroupMessage(int kind, long id, String contact, String mid) {
        this.kind = kind;
        this.id = id;
        this.contact = contact;
        this.mid = mid;
    }
}
