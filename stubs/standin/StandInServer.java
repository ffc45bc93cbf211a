// Stand-in for the app's outside servers on 127.0.0.1: the IP lookup (ip-api.com/json).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.TimeZone;

// Started on a free port; the app's "key_ip_lookup_url" setting is pointed at url("/json").
public final class StandInServer {
    private final HttpServer server;

    public StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/json", this::ipLookup);
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    // ip-api's JSON for the address asked (/json/<ip>), else for the caller's address. This server
    // has no address database: every caller is on this machine, so the place is the machine's own
    // (its locale's country and its time zone).
    private void ipLookup(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String ip = path.startsWith("/json/") ? path.substring(6)
                : exchange.getRemoteAddress().getAddress().getHostAddress();
        String code = Locale.getDefault().getCountry();
        String json = String.format(Locale.US, "{\"status\":\"success\",\"country\":\"%s\",\"countryCode\":\"%s\","
                        + "\"timezone\":\"%s\",\"isp\":\"local\",\"org\":\"local\",\"as\":\"\",\"query\":\"%s\"}",
                new Locale("", code).getDisplayCountry(Locale.ENGLISH), code, TimeZone.getDefault().getID(), ip);
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
