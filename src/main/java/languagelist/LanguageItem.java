package languagelist;

/**
 * One language of the picker: its name, its code (saved as "key_cur_language"), its region and
 * flag; the saved one is selected and ranked first.
 */
public class LanguageItem {
    public final String name;
    public final String code;
    public final String region;
    public final int flag;
    /**
     * Mutable: the picker sets isSelected and priority after the item is created.
     */
    public boolean isSelected;
    /**
     * A higher value ranks earlier in LanguageNameComparator. The default is 0.
     */
    public int priority;

    public LanguageItem(String name, String code, String region, int flag) {
        this.name = name;
        this.code = code;
        this.region = region;
        this.flag = flag;
    }
}
