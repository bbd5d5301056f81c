package com.huawei.unico;

// Holder for attribute resource IDs; has no entries.
public final class AttrRes
{
}
