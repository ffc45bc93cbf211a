/*
 * Holds fixed integer IDs for four string resources; the private constructor stops the class from
 * being instantiated.
 */
package com.chat.aitiming.basic;

public final class R$string {
    public static final int app_name = 2131951829;
    public static final int operation_failed = 2131952157;
    public static final int settings_feedback = 2131952241;
    public static final int share_title = 2131952242;

    private R$string() {
    }
}
