package com.huawei.rcs.eab;

import java.util.List;

/**
 * Holds group mappings in contacts and new contacts in newContacts. When run, it saves both
 * through batch inserts.
 */
final class ContactListSaveTask implements Runnable {

  private List contacts;
  private List newContacts;

  /**
   * Create a contact list save task using a list of group mappings,
   * and a list of new contacts.
   * Used for saving the lists, in a separate thread.
   * 
   * @param contacts The group mappings
   * @param newContacts The new contacts
   */
  ContactListSaveTask(List contacts, List newContacts) {
    this.contacts = contacts;
    this.newContacts = newContacts;
  }

  /**
   * Perform background processing, save the lists using batch insert.
   */
  @Override
  public void run() {
    // Mappings are inserted before the new contacts.
    GroupMappingDao.insertMappings(contacts);
    EabContactDao.batchInsertContacts(newContacts);
  }
}
