// Stand-in for the Flurry SDK's media recorder component, which the registry only builds.
package com.flurry.sdk;

public final class q0_2 {
}
