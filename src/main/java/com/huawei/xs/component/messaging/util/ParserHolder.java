/*
 * Holds the ConferenceInfoParser instance, built when this class first initializes.
 */
package com.huawei.xs.component.messaging.util;

/**
 * 
 * 持有ConferenceInfoParser单例的静态属性
 */
final class ParserHolder
{
    protected static ConferenceInfoParser INSTANCE = new ConferenceInfoParser((byte) 0);
}
