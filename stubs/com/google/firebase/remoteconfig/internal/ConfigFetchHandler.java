// Stand-in for Firebase Remote Config's fetch handler: k holds its back-off minutes, a_2 is one fetch's answer.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    public static final int[] k = {2, 4, 8, 16, 32, 64, 128, 256};

    public static class a_2 {
    }
}
