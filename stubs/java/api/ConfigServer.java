package api;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the app's config API, which can't be had here. Answers GET /config?phone=P with the
 * file P.yaml from a folder of configs, and 404 for a phone it has no file for.
 * Run: java stubs/java/api/ConfigServer.java stubs/configs 18080
 */
public final class ConfigServer {
    private ConfigServer() {}

    public static HttpServer start(Path dir, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/config", ex -> {
            String query = ex.getRequestURI().getQuery();
            String phone = query != null && query.startsWith("phone=") ? query.substring(6) : "";
            Path file = dir.resolve(phone + ".yaml");
            byte[] body = !phone.isEmpty() && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            }
            ex.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Path.of(args[0]), Integer.parseInt(args[1]));
        System.out.println("config server on 127.0.0.1:" + args[1] + ", configs in " + args[0]);
    }
}
