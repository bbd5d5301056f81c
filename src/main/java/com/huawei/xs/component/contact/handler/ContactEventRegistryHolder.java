/*
 * Holds the one ContactEventRegistry, created on first class initialization, which the JVM
 * performs once and thread-safely.
 */
package com.huawei.xs.component.contact.handler;

final class ContactEventRegistryHolder
{
  static final ContactEventRegistry INSTANCE = new ContactEventRegistry();
}
