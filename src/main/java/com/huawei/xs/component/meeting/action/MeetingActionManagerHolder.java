package com.huawei.xs.component.meeting.action;

// Holds the singleton, created when the class is first used
final class MeetingActionManagerHolder
{
  /**
   * Java class initialisation is thread-safe, so no explicit locking is needed.
   */
  static final MeetingActionManager instance = new MeetingActionManager();
}
