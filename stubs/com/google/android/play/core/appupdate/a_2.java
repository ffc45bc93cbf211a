// Stand-in for Play Core's AppUpdateInfo: l() is the install status.
package com.google.android.play.core.appupdate;

public final class a_2 {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;
    private final int updateAvailability;
    private final int installStatus;

    public a_2(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int l() {
        return installStatus;
    }
}
