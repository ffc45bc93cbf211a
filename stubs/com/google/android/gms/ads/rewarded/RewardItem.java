// Stand-in for Google Mobile Ads' RewardItem: the reward a rewarded ad earns (its size is the app's).
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
}
