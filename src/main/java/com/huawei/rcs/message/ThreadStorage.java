/*
 * Declares per-thread storage operations keyed by a number string: saving participant lists,
 * setting flags, enabled states, names and timestamps, and adding, replacing or removing values.
 */
package com.huawei.rcs.message;

import java.util.List;

public interface ThreadStorage {

	void saveParticipants(String number, int state, List participants);

	void setFlag(String number, String value, boolean flag);

	/**
	 * Takes the same parameters as setFlag, plus an int priority.
	 */
	void setFlagWithPriority(String number, String value, boolean flag, int priority);

	void setEnabled(String number, boolean flag);

	void setTimestamp(String number, long timestamp);

	void setName(String number, String value);

	void setNameWithTime(String number, String value, long time);

	void setFlagForKey(String number, String value, boolean flag);

	void setEnabledFor(String number, boolean flag);

	void removeKey(String number);

	void replaceValue(String number, String value);

	void addValue(String number, String value);

	void deleteValue(String number, String value);

}
