// Stand-in for Android-PickerView's R: its options layout is the app's pickerview_options.
package com.bigkoo.pickerview;

public final class R {
    private R() {}

    public static final class layout {
        public static final int pickerview_options = com.chat.aitiming.R.layout.pickerview_options;

        private layout() {}
    }
}
