// Stand-in for the Flurry SDK's app-state tracker component, which the registry only builds.
package com.flurry.sdk;

public final class o0_2 {
}
