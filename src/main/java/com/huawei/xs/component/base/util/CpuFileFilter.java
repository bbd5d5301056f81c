package com.huawei.xs.component.base.util;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Accepts the per-core entries of /sys/devices/system/cpu: "cpu" followed by digits only.
 */
final class CpuFileFilter implements FileFilter {

    private static final Pattern CPU_NAME = Pattern.compile("cpu[0-9]+");

    @Override
    public final boolean accept(File file) {
        return CPU_NAME.matcher(file.getName()).matches();
    }
}
