package com.huawei.xs.component.contact;

/**
 * @Class description: 用于在本组件初始化时创建单例。
 * 说明：
 * 这种实现单例的方式，既实现了线程安全，又避免了同步带来的性能影响。
 */
final class ContactComponentHolder {
    static final ContactComponent instance = new ContactComponent();
}
