// Stand-in for TopOn's ATNativePrepareExInfo (the views a self-rendered ad registers).
package com.anythink.nativead.api;

public class ATNativePrepareExInfo {
}
