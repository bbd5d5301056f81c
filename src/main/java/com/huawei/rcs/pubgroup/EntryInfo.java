/*
 * Serializable holder for an entry's label, description, enabled flag and integer status. Its
 * setters are protected and final, so code in this package or a subclass fills it, while other
 * code can only read it.
 */
package com.huawei.rcs.pubgroup;

import java.io.Serializable;

public class EntryInfo implements Serializable {
    private String label;
    private String description;
    private boolean enabled;
    /**
     * Stored as given; nothing here checks its range.
     */
    private int status;

    protected final void setLabel(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    public final String getDescription() {
        return description;
    }

    protected final void setDescription(String description) {
        this.description = description;
    }

    protected final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    protected final void setStatus(int status) {
        this.status = status;
    }

    public final int getStatus() {
        return status;
    }

}
