// Stand-in for the outside subtitle service: a small HTTP server on this machine (loopback) that searches its own
// catalogue (catalogue.txt beside this file) by name and language and serves the subtitle files.
package subtitleservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SubtitleService {
    // One entry a line, tab-separated: id, title, language (ISO 639-1), file name, the file's text with "\n" for
    // its line breaks.
    private final List<String[]> catalogue = new ArrayList<>();
    private final HttpServer server;

    // Starts the service on the given port of 127.0.0.1; 0 takes a free one.
    public SubtitleService(int port) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                SubtitleService.class.getResourceAsStream("catalogue.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.isEmpty()) {
                    catalogue.add(line.split("\t"));
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/search", this::search);
        server.createContext("/file/", this::file);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // GET /search?name=...&lang=xx: the entries whose title holds every word of name (in the language when one is
    // given), as a JSON array of {id, name, lang, file}. A name is a file name: its extension is left out and
    // dots and underscores part words like spaces.
    private void search(HttpExchange exchange) throws IOException {
        Map<String, String> parameters = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query != null ? query.split("&") : new String[0]) {
            String[] keyValue = pair.split("=", 2);
            parameters.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
        }
        List<String> words = words(parameters.getOrDefault("name", "").replaceFirst("\\.[^.\\s]*$", ""));
        String language = parameters.getOrDefault("lang", "");
        JSONArray found = new JSONArray();
        try {
            for (String[] entry : catalogue) {
                if (!words.isEmpty() && words(entry[1]).containsAll(words) && (language.isEmpty() || language.equals(entry[2]))) {
                    found.put(new JSONObject().put("id", entry[0]).put("name", entry[1]).put("lang", entry[2]).put("file", entry[3]));
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        send(exchange, 200, found.toString());
    }

    // GET /file/<id>: the subtitle file of that entry.
    private void file(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring("/file/".length());
        for (String[] entry : catalogue) {
            if (entry[0].equals(id)) {
                send(exchange, 200, entry[4].replace("\\n", "\n"));
                return;
            }
        }
        send(exchange, 404, "");
    }

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>(Arrays.asList(text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")));
        words.remove("");
        return words;
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length > 0 ? bytes.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
