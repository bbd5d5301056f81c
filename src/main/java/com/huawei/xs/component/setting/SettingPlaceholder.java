/*
 * Declares no fields, methods or constructors, so it adds only an empty public type.
 */
package com.huawei.xs.component.setting;

public final class SettingPlaceholder
{
}
