/*
 * View ids used inside the native ad layouts. NativeIntAd looks up the close and circle-progress
 * ids in its container so that both views close the ad.
 */
package com.chat.aitiming.ads;

public final class R$id {
    public static final int ad_native_body = 2131363712;
    public static final int ad_native_call_to_action = 2131363713;
    public static final int ad_native_circle_progress_view = 2131363714;
    public static final int ad_native_close = 2131363715;
    public static final int ad_native_icon = 2131363716;
    public static final int ad_native_icon_text = 2131363717;
    public static final int ad_native_media_view = 2131363718;
    public static final int ad_native_title = 2131363719;

    private R$id() {
    }
}
