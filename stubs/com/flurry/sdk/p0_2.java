// Stand-in for the Flurry SDK's network monitor component, which the registry only builds.
package com.flurry.sdk;

public final class p0_2 {
}
