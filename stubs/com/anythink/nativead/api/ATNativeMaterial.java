// Stand-in for TopOn's ATNativeMaterial (a native ad's assets).
package com.anythink.nativead.api;

public final class ATNativeMaterial {
}
