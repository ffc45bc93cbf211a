/*
 * Layout constants for the native ads, in two families: the ad_admob_adv_unified ones and the
 * ad_native_topon ones, each with small, big and full variants. The full variants differ by their
 * ending (close, hi, normal, skip), and lucky exists only in the first family. Big variants come
 * with or without cta, and the second family also has variants named with top. The private
 * constructor keeps the class from being instantiated.
 */
package com.chat.aitiming.ads;

public final class R$layout {
    public static final int ad_admob_adv_unified_big_cta_layout = 2131560320;
    public static final int ad_admob_adv_unified_big_layout = 2131560321;
    public static final int ad_admob_adv_unified_full_layout_close = 2131560322;
    public static final int ad_admob_adv_unified_full_layout_hi = 2131560323;
    public static final int ad_admob_adv_unified_full_layout_lucky = 2131560324;
    public static final int ad_admob_adv_unified_full_layout_normal = 2131560325;
    public static final int ad_admob_adv_unified_full_layout_skip_new = 2131560326;
    public static final int ad_admob_adv_unified_small_layout = 2131560327;
    public static final int ad_native_topon_big_cta_layout = 2131560328;
    public static final int ad_native_topon_big_cta_top_layout = 2131560329;
    public static final int ad_native_topon_big_layout = 2131560330;
    public static final int ad_native_topon_big_top_cta_layout = 2131560331;
    public static final int ad_native_topon_full_layout_close = 2131560332;
    public static final int ad_native_topon_full_layout_hi = 2131560333;
    public static final int ad_native_topon_full_layout_normal = 2131560334;
    public static final int ad_native_topon_full_layout_skip = 2131560335;
    public static final int ad_native_topon_small_layout = 2131560336;

    private R$layout() {
    }
}
