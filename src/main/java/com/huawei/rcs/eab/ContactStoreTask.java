package com.huawei.rcs.eab;

import java.util.List;

/**
 * Batch-inserts the given contacts when run. The list is kept by reference and not copied.
 */
final class ContactStoreTask implements Runnable {

  private List contacts;

  /**
   * Create a contact store task using a contact list.
   * Used for saving the contacts, in a separate thread.
   * 
   * @param contacts The contacts to save
   */
  ContactStoreTask(List contacts) {
    this.contacts = contacts;
  }

  /**
   * Perform background processing, save the contacts using batch insert.
   */
  @Override
  public void run() {
    EabContactDao.batchInsertContacts(contacts);
  }
}
