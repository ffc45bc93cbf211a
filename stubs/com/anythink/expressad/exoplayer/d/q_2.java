// Stand-in for TopOn's bundled internal q_2: b makes a map of one entry.
package com.anythink.expressad.exoplayer.d;

import java.util.HashMap;

public final class q_2 {
    private q_2() {}

    public static <K, V> HashMap<K, V> b(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
