// Stand-in for a Play Core asset-pack internal: hands on the app's context.
package com.google.android.play.core.assetpacks;

import android.content.Context;

public interface s1_2 {
    Context a();
}
