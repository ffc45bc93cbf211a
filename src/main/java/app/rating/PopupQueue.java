/*
 * Holds one shared list, created when SingletonHolder is first used.
 */
package app.rating;

import java.util.ArrayList;

public final class PopupQueue {
    public ArrayList items = new ArrayList<>();

    public static final class SingletonHolder {
        public static PopupQueue INSTANCE = new PopupQueue();
    }
}
