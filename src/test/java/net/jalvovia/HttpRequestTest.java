/*
 * Sends HttpRequest calls to a local MockWebServer over HTTPS and checks both the request the
 * server recorded and the HttpResponse returned. setUp serves with a certificate made for the
 * server's host name. It also replaces HttpsURLConnection's default socket factory with one that
 * trusts only that certificate. tearDown restores the saved factory before shutdown, so later
 * tests get the JVM default again.
 */
package net.jalvovia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpRequestTest {
    private final MockWebServer server = new MockWebServer();
    private SSLSocketFactory defaultFactory;

    @Before
    public void startHttpsServer() throws IOException {
        server.start();
        // The subject alternative name must match the host in server.url, or hostname checking
        // rejects the handshake.
        HeldCertificate certificate = new HeldCertificate.Builder()
                .addSubjectAlternativeName(server.getHostName())
                .build();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
        // The default factory is global to the JVM, so the previous one is saved for stopServer to
        // put back.
        defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                .addTrustedCertificate(certificate.certificate()).build().sslSocketFactory());
    }

    @After
    public void stopServer() throws IOException {
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
        server.shutdown();
    }

    @Test
    public void getSendsEncodedParamsAndHeadersAndReadsTheBody() throws Exception {
        server.enqueue(new MockResponse().setBody("pong"));
        Map<String, String> params = new LinkedHashMap<>();
        params.put("q", "b c");
        // A null value is sent as the key with nothing after the equals sign. The space in "b c"
        // is form-encoded as a plus sign. LinkedHashMap keeps the insertion order, so the path can
        // be compared exactly.
        params.put("empty", null);

        HttpResponse response = new HttpRequest(server.url("/ping").toString(), params)
                .addHeader("X-Token", "t1")
                .send();

        assertEquals(200, response.status);
        assertEquals("pong", response.body);
        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        assertEquals("/ping?q=b+c&empty=", request.getPath());
        assertEquals("t1", request.getHeader("X-Token"));
    }

    @Test
    public void anExistingQueryIsExtendedAndAnErrorStatusThrows() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        Map<String, String> params = new LinkedHashMap<>();
        params.put("b", "2");

        // A 404 makes send throw IOException instead of returning a response. The new parameter is
        // appended to the existing query after an ampersand.
        assertThrows(IOException.class,
                () -> new HttpRequest(server.url("/find?a=1").toString(), params).send());
        assertEquals("/find?a=1&b=2", server.takeRequest().getPath());
    }
}
