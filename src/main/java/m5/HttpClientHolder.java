package m5;

import okhttp3.OkHttpClient;

/**
 * The HTTP client the splash builds once for the IP lookup.
 */
public final class HttpClientHolder {
    /**
     * Static, and null until the splash builds it.
     */
    public static OkHttpClient httpClient;

    private HttpClientHolder() {
    }
}
