/*
 * Color constants for the ad layouts, a normal and a dark variant each for the title and the
 * subtitle text.
 */
package com.chat.aitiming.ads;

public final class R$color {
    public static final int ad_color_subtitle = 2131101568;
    public static final int ad_color_title = 2131101569;
    public static final int ad_dark_color_subtitle = 2131101570;
    public static final int ad_dark_color_title = 2131101571;

    private R$color() {
    }
}
