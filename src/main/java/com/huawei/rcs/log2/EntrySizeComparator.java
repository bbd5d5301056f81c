/*
 * Orders Map entries by their Long values in ascending order; selectFilesBySize uses it on
 * path-to-negated-timestamp entries so that the newest files come first.
 */
package com.huawei.rcs.log2;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders map entries by their Long value
 */
final class EntrySizeComparator implements Comparator {

    @Override
    public final int compare(Object paramObject1, Object paramObject2) {
        Map.Entry entry1 = (Map.Entry)paramObject1;
        Map.Entry entry2 = (Map.Entry)paramObject2;
        Long i1 = (Long)entry1.getValue();
        Long i2 = (Long)entry2.getValue();

        return i1.compareTo(i2);
    }
}
