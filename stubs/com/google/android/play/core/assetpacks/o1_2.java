// Stand-in for a Play Core asset-pack internal that the asset-pack provider hands out.
package com.google.android.play.core.assetpacks;

public class o1_2 {
}
