// Stands in for the metadata web service that the scraping screen searches (movies and shows by title, with their
// pictures): a small HTTP server on this machine's loopback that searches its own catalogue (catalogue.json beside
// this file), answers JSON and serves the catalogue's pictures from images/ beside it.
package misato.server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okio.Okio;

public class MetadataServer {
    private final JsonAdapter<List<Map<String, Object>>> json = new Moshi.Builder().build()
            .adapter(Types.newParameterizedType(List.class, Types.newParameterizedType(Map.class, String.class, Object.class)));
    private final List<Map<String, Object>> catalogue;
    private final HttpServer server;

    /** Starts serving on the loopback address at port (0: a free one). */
    public MetadataServer(int port) throws IOException {
        try (InputStream in = MetadataServer.class.getResourceAsStream("catalogue.json")) {
            catalogue = json.fromJson(Okio.buffer(Okio.source(in)));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/search", this::search);
        server.createContext("/images/", this::image);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // GET /search?query=Q: the entries whose title and release date hold every word of Q, their picture paths made
    // absolute on the address the client asked.
    private void search(HttpExchange exchange) throws IOException {
        String query = "";
        String raw = exchange.getRequestURI().getRawQuery();
        for (String param : raw == null ? new String[0] : raw.split("&")) {
            if (param.startsWith("query=")) {
                query = URLDecoder.decode(param.substring(6), "UTF-8");
            }
        }
        List<String> words = words(query);
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> entry : catalogue) {
            if (!words.isEmpty() && words(entry.get("title") + " " + entry.get("releaseDate")).containsAll(words)) {
                Map<String, Object> result = new LinkedHashMap<>(entry);
                List<Map<String, Object>> images = new ArrayList<>();
                for (Object image : (List<?>) entry.get("images")) {
                    Map<String, Object> copy = new LinkedHashMap<>((Map<String, Object>) image);
                    copy.put("url", base + copy.get("url"));
                    images.add(copy);
                }
                result.put("images", images);
                found.add(result);
            }
        }
        send(exchange, 200, "application/json; charset=UTF-8", json.toJson(found).getBytes(StandardCharsets.UTF_8));
    }

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>(Arrays.asList(text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")));
        words.remove("");
        return words;
    }

    // GET /images/NAME: the picture images/NAME beside this file, or 404.
    private void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/images/".length());
        InputStream in = name.contains("/") ? null : MetadataServer.class.getResourceAsStream("images/" + name);
        if (in == null) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        try (InputStream picture = in) {
            send(exchange, 200, "image/png", picture.readAllBytes());
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server for the app at the port given (default 8085, the app's default base URL). */
    public static void main(String[] args) throws IOException {
        MetadataServer server = new MetadataServer(args.length > 0 ? Integer.parseInt(args[0]) : 8085);
        System.out.println("metadata server on port " + server.getPort());
    }
}
