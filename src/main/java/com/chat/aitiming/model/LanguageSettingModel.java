/*
 * Describes one language option for a settings list: a resource id, a display string, the
 * LanguageType it selects, and whether it is currently chosen.
 */
package com.chat.aitiming.model;

import com.chat.aitiming.utils.language.LanguageType;

public class LanguageSettingModel {

    /**
     * Android resource id; the kind of resource it names is not fixed here.
     */
    private int resId;
    private String languageStr;
    /**
     * The LanguageType value that picking this option applies; it may differ from languageStr,
     * since the two are set independently.
     */
    private LanguageType languages;
    /**
     * Each model keeps its own flag. Nothing here makes one option's selection unselect the
     * others, so callers must keep at most one option checked.
     */
    private boolean isChecked;

    /**
     * Stores all four values as given, without null or range checks.
     */
    public LanguageSettingModel(int resId, String languageStr, LanguageType languages, boolean isChecked) {
        this.resId = resId;
        this.languageStr = languageStr;
        this.languages = languages;
        this.isChecked = isChecked;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getLanguageStr() {
        return languageStr;
    }

    public void setLanguageStr(String languageStr) {
        this.languageStr = languageStr;
    }

    public LanguageType getLanguages() {
        return languages;
    }

    public void setLanguages(LanguageType languages) {
        this.languages = languages;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
