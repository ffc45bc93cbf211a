// Stand-in for TopOn's area callback.
package com.anythink.core.api;

public interface AreaCallback {
    void onResultCallback(String area);
}
