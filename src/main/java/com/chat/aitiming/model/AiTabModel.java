/*
 * Holds a tab's label and whether it is selected. Serializable lets an instance travel through
 * Java serialization as long as its fields stay serializable.
 */
package com.chat.aitiming.model;

import java.io.Serializable;

public class AiTabModel implements Serializable {
    private String tabName;
    /**
     * Set by the constructor and changed only through setChecked; nothing here clears the other
     * tabs' flags.
     */
    private boolean isChecked;

    public AiTabModel(String tabName, boolean isChecked) {
        this.tabName = tabName;
        this.isChecked = isChecked;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
