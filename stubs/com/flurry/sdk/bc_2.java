// Stand-in for the Flurry SDK's session states.
package com.flurry.sdk;

public enum bc_2 {
    SESSION_START, SESSION_END
}
