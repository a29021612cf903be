// Stand-in for the app's server (http://203.0.113.10:8086) and the animehay.tv pages, which can't be
// had here. Every answer is computed from stubs/server/data.json. The app reaches it through the
// JVM's http.proxyHost/http.proxyPort properties, so requests arrive in absolute form and are
// answered by path. Run alone: java -cp <gson jar> stubs/server/standin/AppServer.java PORT
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A local HTTP server that answers the app's API calls and the player pages from one JSON document
 * loaded at start-up. start binds the port, reads the JSON once into the shared data field, and
 * routes every path to handle. handle parses the query and passes the last path segment to answer.
 * answer either copies a section of the data or builds a ranked page of movies, an HTML page or a
 * player script from it. The data is only read after loading, never changed.
 */
public class AppServer {
    private final JsonObject data;

    AppServer(JsonObject data) {
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    /** Starts the server on 127.0.0.1:port, unless one is already listening there. */
    public static void start(int port) throws IOException {
        HttpServer server;
        try {
            // Binding here doubles as the check for a running instance: a second start on the same
            // port ends quietly and leaves the first server serving.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (BindException alreadyRunning) {
            return;
        }
        JsonObject data;
        // The relative path is resolved against the process's working directory, so the server
        // must be started from the folder that holds stubs.
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/server/data.json"))) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        AppServer app = new AppServer(data);
        server.createContext("/", app::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            // Pairs without '=' or with an empty name are dropped, and a repeated name keeps its
            // last value; only values are URL-decoded.
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        // Only the last segment routes, so "/api/getconfig" and "/getconfig" get the same answer.
        String body = answer(path.substring(path.lastIndexOf('/') + 1), query);
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type",
                path.endsWith(".html") || path.endsWith(".php") ? "text/html; charset=utf-8" : "application/json");
        // A length of -1 tells HttpServer to send no body; a 404 still carries the Content-Type
        // chosen above.
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer to one request, or null for 404. */
    String answer(String name, Map<String, String> query) {
        switch (name) {
            case "gettopbannervideo":
                // The id parameter serves as the page size here, taken from movies of every
                // language; gettopvideo below does the same for EN only.
                return page(null, 0, Integer.parseInt(query.get("id")));
            case "gettopvideo":
                return page("EN", 0, Integer.parseInt(query.get("id")));
            case "getallvideovn":
            case "getallvideoen":
                // "getallvideo" is 11 characters, so the suffix gives the language code, e.g.
                // "VN"; i is the page index and t the page size.
                return page(name.substring(11).toUpperCase(), Integer.parseInt(query.get("i")), Integer.parseInt(query.get("t")));
            case "getconfig":
                return data.get("config").toString();
            case "getepisodes":
                JsonElement episodes = data.getAsJsonObject("episodes").get(query.get("id"));
                // An unknown id gets an empty list with status 200, while flectlink below answers
                // an unknown id with 404.
                return episodes == null ? "[]" : episodes.toString();
            case "flectlink":
                // The app's id may carry '|' where the data key has '&'.
                JsonElement links = data.getAsJsonObject("links").get(query.get("id").replace('|', '&'));
                return links == null ? null : links.toString();
            case "load-episode.php":
                return episodeScript(query.get("id"));
            default:
                // an animehay movie or episode page: its name is the id of its links
                if (!name.endsWith(".html")) return null;
                // For example "abc.html" gives id "abc", and the returned page points its script
                // at load-episode.php?id=abc.
                String id = name.substring(0, name.length() - 5);
                if (!data.getAsJsonObject("links").has(id)) return null;
                return "<html><head><title>" + id + "</title>"
                        + "<script src=\"http://animehay.tv/load-episode.php?id=" + id + "\"></script>"
                        + "</head><body></body></html>";
        }
    }

    /** Page `index` (from 0) of `size` movies of that language (null: all), most viewed first. */
    private String page(String lang, int index, int size) {
        List<JsonObject> movies = new ArrayList<>();
        for (JsonElement movie : data.getAsJsonArray("movies")) {
            if (lang == null || lang.equals(movie.getAsJsonObject().get("Lang").getAsString()))
                movies.add(movie.getAsJsonObject());
        }
        // Integer.compare avoids the overflow that subtracting view counts could cause; List.sort
        // is stable, so ties keep their order in the data.
        movies.sort((a, b) -> Integer.compare(b.get("Views").getAsInt(), a.get("Views").getAsInt()));
        JsonArray answer = new JsonArray();
        // Page 1 of size 10 takes items 10 to 19, cut short at the list end; a page past the end
        // gives "[]".
        for (int i = index * size; i < Math.min(movies.size(), (index + 1) * size); i++) answer.add(movies.get(i));
        return answer.toString();
    }

    /** The player script of the load-episode page: each quality's link, slashes escaped. */
    private String episodeScript(String id) {
        // getAsJsonObject gives null for an absent id, which becomes a 404.
        JsonObject links = data.getAsJsonObject("links").getAsJsonObject(id);
        if (links == null) return null;
        StringBuilder script = new StringBuilder("var sources = {");
        for (Map.Entry<String, JsonElement> link : links.entrySet()) {
            // Keys are written unquoted, and each value ends with a comma, the last one included,
            // e.g. {hd:"http:\/\/x\/a.mp4",}; an empty links object gives "var sources = {};".
            script.append(link.getKey()).append(":\"")
                    .append(link.getValue().getAsString().replace("/", "\\/")).append("\",");
        }
        return script.append("};").toString();
    }
}
