// Stand-in for TopOn's ATNetworkConfirmInfo (a download confirmation; the stand-in asks none).
package com.anythink.core.api;

public final class ATNetworkConfirmInfo {
}
