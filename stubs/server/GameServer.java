// Stand-in for the game's score and chat server (scores.example/cosmicwars/*.php): in memory, JDK HttpServer.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public final class GameServer {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd.MM.yy");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");

    /** Address to prefix the page names with, e.g. "http://127.0.0.1:8080/". */
    public final String base;
    /** Time source of submission stamps and of "today" and "this month". */
    public volatile Clock clock = Clock.systemDefaultZone();
    /** When not 0, every request is answered with this status and changes nothing. */
    public volatile int failStatus;
    /** Every score submission as its form fields (p1..p11) plus "at", the time it came. */
    public final List<Map<String, String>> scores = new ArrayList<>();
    /** Chat messages {nick, message}, in the order posted. */
    public final List<String[]> messages = new ArrayList<>();
    private final HttpServer http;

    private GameServer(HttpServer http) {
        this.http = http;
        this.base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Serves on 127.0.0.1 at port (0: any free port). */
    public static GameServer start(int port) throws IOException {
        GameServer server = new GameServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("game server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).base);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        boolean post = exchange.getRequestMethod().equals("POST");
        LocalDateTime now = LocalDateTime.now(clock);
        String answer = "";
        int status = failStatus != 0 ? failStatus : 200;
        switch (failStatus != 0 ? "failing" : post + exchange.getRequestURI().getPath()) {
            case "failing":
                break;
            case "true/s30.php":
                Map<String, String> form = form(body);
                form.put("at", now.toString());
                scores.add(form);
                break;
            case "false/getscores30d.php":
                answer = board(null, at -> at.toLocalDate().equals(now.toLocalDate()));
                break;
            case "false/getscores30m.php":
                answer = board("best of\n" + now.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH), at -> at.getYear() == now.getYear() && at.getMonth() == now.getMonth());
                break;
            case "false/getscores30a.php":
                answer = board(null, at -> true);
                break;
            case "false/getscores30games.php":
                answer = "[{\"worldplayed\": " + scores.size() + "}]";
                break;
            case "true/trollbox.php":
                Map<String, String> message = form(body);
                messages.add(new String[]{message.get("nick"), message.get("message")});
                break;
            case "false/trollbox.php":
                answer = new Gson().toJson(messages);
                break;
            default:
                status = 404;
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Rows [name, score, date, time, country] of the submissions made when, best first. */
    private String board(String notice, Predicate<LocalDateTime> when) {
        List<String[]> rows = new ArrayList<>();
        if (notice != null) {
            rows.add(new String[]{notice});
        }
        scores.stream().filter(s -> when.test(LocalDateTime.parse(s.get("at"))))
                .sorted(Comparator.comparingLong((Map<String, String> s) -> Long.parseLong(s.get("p1"))).reversed())
                .forEach(s -> {
                    LocalDateTime at = LocalDateTime.parse(s.get("at"));
                    rows.add(new String[]{s.get("p2"), s.get("p1"), at.format(DATE), at.format(TIME), s.get("p11")});
                });
        return new Gson().toJson(rows);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }
}
