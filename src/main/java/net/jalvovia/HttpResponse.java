package net.jalvovia;

/**
 * The status code and the whole body of an HttpRequest.
 */
public final class HttpResponse {
    public final int status;
    /**
     * The full text, held in memory all at once.
     */
    public final String body;

    public HttpResponse(int status, String body) {
        this.status = status;
        this.body = body;
    }
}
