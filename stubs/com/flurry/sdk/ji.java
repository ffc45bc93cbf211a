// Stand-in for the Flurry SDK's report event types.
package com.flurry.sdk;

public enum ji {
    APP_STATE, LOCALE, NETWORK, REPORTED_ID, APP_ORIENTATION, CCPA_DELETION, NOTIFICATION, CCPA_OPTOUT,
    PREVIOUS_SUCCESSFUL_REPORT, SESSION_STATE
}
