/*
 * Declares no methods; participantCallback values are read as this type.
 */
package com.huawei.xs.component.contact.activity;

public interface ParticipantSelector {
}
