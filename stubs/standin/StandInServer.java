// Stand-in for the app's outside servers on 127.0.0.1: the IP lookup (ip-api.com/json) and the chat stream.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

// Started on a free port; the app's "key_ip_lookup_url" setting is pointed at url("/json"), its
// "key_chat_url" at url("/chat_stream").
public final class StandInServer {
    private final HttpServer server;

    public StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/json", this::ipLookup);
        server.createContext("/chat_stream", this::chatStream);
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    // ip-api's JSON for the caller's address. This server has no address database: every caller is
    // on this machine, so the place is the machine's own (its locale's country and its time zone).
    private void ipLookup(HttpExchange exchange) throws IOException {
        String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
        String code = Locale.getDefault().getCountry();
        // Unlike ip-api, which also gives region, city, zip, lat and lon, this answer carries only
        // these fields.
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

    // The chat stream: reads {query, conversation:[{question, answer}]} and streams, as server-sent
    // ChatStreamMode events, an answer made of the query and the conversation it came with: an
    // opening "content" event with no content, one "content" event per word (Base64 of DES/CBC with
    // the app's key and IV), then "end". It has no language model: the answer restates the request.
    private void chatStream(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        String answer = "You asked: " + request.get("query").getAsString();
        JsonArray conversation = request.has("conversation") ? request.getAsJsonArray("conversation") : new JsonArray();
        if (conversation.size() > 0) {
            JsonObject last = conversation.get(conversation.size() - 1).getAsJsonObject();
            answer += " (after " + conversation.size() + " earlier question(s), the last: " + last.get("question").getAsString() + ")";
        }
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            send(out, "{\"event\":\"content\"}");
            for (String word : answer.split("(?<= )")) {
                send(out, "{\"event\":\"content\",\"content\":\"" + encrypt(word) + "\"}");
            }
            send(out, "{\"event\":\"end\"}");
        }
    }

    private static void send(OutputStream out, String data) throws IOException {
        out.write(("data: " + data + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    private static String encrypt(String text) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec("CHANGEME".getBytes(StandardCharsets.UTF_8))),
                    new IvParameterSpec("00514321".getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
