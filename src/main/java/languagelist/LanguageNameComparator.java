/*
 * Orders language items by higher priority first and then by name.
 */
package languagelist;

import java.util.Comparator;

/**
 * Higher priority first, then by name.
 */
public class LanguageNameComparator implements Comparator<LanguageItem> {
    @Override
    public int compare(LanguageItem a, LanguageItem b) {
        // b is compared before a to reverse the order, so priority 2 sorts before priority 1.
        if (a.priority != b.priority) return Integer.compare(b.priority, a.priority);
        // String.compareTo orders by character code, so upper-case names sort before lower-case
        // ones.
        return a.name.compareTo(b.name);
    }
}
