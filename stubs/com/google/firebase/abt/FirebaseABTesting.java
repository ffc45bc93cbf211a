// Stand-in for Firebase A/B Testing; d replaces the running experiments.
package com.google.firebase.abt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FirebaseABTesting {
    public final List<Map<String, String>> experiments = new ArrayList<>();

    public void d(List<Map<String, String>> replacements) throws AbtException {
        experiments.clear();
        experiments.addAll(replacements);
    }
}
