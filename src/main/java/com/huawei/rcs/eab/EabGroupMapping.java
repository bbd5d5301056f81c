/*
 * Holds one group-to-contact pairing for EabGroupMappingTable and turns it into insert values.
 * Static helpers alongside it capitalize a word, build a lowercase pinyin key and decide whether a
 * query time is too old.
 */
package com.huawei.rcs.eab;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.text.TextUtils;

import com.huawei.rcs.utils.PinyinConverter;
import com.huawei.sci.SciLog;

@SuppressLint("DefaultLocale")
public final class EabGroupMapping {

	private String groupName;
	private String contactUri;

	/**
	 * Returns null for a null mapping. Otherwise the keys match the mapping table's columns, and
	 * null fields are stored as SQL NULL.
	 */
	protected static ContentValues toContentValues(final EabGroupMapping groupMapping) {
		ContentValues values = null;
		if (groupMapping == null) {
			SciLog.i("EAB_EabGroupMapping", "getContentValues group is null.");
			return values;
		}
		values = new ContentValues();
		values.put("GroupName", groupMapping.groupName);
		values.put("ContactUri", groupMapping.contactUri);
		return values;
	}

	protected final void setGroupName(final String groupName) {
		this.groupName = groupName;
	}

	public final String getGroupName() {
		return groupName;
	}

	protected final void setContactUri(final String contactUri) {
		this.contactUri = contactUri;
	}

	/**
	 * str must be non-null and non-empty, since cs[0] is read unconditionally. Only ASCII a to z
	 * changes: subtracting 32 turns 'a' (97) into 'A' (65).
	 */
	public static String capitalize(final String str)
    {
        char[] cs = str.toCharArray();
        if(((cs[0] >= 'a') && (cs[0] <= 'z'))){
            cs[0] -= 32;
        }

        return String.valueOf(cs);
    }

	public final String getContactUri() {
		return contactUri;
	}

	/**
	 * Removes the spaces, replaces each character with the first reading the converter returns (or
	 * keeps it when the converter returns null), then lowercases using the default locale. If
	 * conversion throws, the space-stripped input comes back unconverted.
	 */
	public static String toPinyinKey(String name) {
		final int emptyCstcount = 0;
		if (TextUtils.isEmpty(name)) {
			return name;
		}
		final StringBuffer pinyin = new StringBuffer();
		name = name.replace(" ", "");
		final char[] nameChar = name.toCharArray();
		String[] pinyinArr = null; 
		try {
			final int nameLen = nameChar.length;
			for (int i = emptyCstcount; i < nameLen; i++) {
				pinyinArr = PinyinConverter.toPinyinArray(nameChar[i]);
				if (pinyinArr != null) {
					pinyin.append(pinyinArr[0]);
				} else {
					pinyin.append(String.valueOf(nameChar[i]));
				}
			}
		} catch (final Exception e) {
			return name;
		}
		name = pinyin.toString().toLowerCase();
		return name;
	}
	
	/**
	 * Null on either side counts as expired. The gap must strictly exceed 3,600,000 when queries
	 * are enabled, or 86,400,000 otherwise. With queries enabled, 1000 and 3,601,000 differ by
	 * exactly 3,600,000, so they are not expired.
	 */
	public static boolean isExpired(String lastQueryTime, String currentTime) {
        if (lastQueryTime == null || currentTime == null) {
            return true;
        }

        long lts = Long.valueOf(lastQueryTime);
        long cts = Long.valueOf(currentTime);
        if (EabManager.isQueryEnabled()) {
            if (cts - lts > 60 * 60 * 1000) {
                return true;
            }
        } else {
            if (cts - lts > 24 * 3600 * 1000) {
                return true;
            }
        }
        return false;
    }
}
