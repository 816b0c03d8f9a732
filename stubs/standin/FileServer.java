/*
 * Stand-in for the app's configuration and content servers, which are not part of this project:
 * a small HTTP server on loopback that serves the files of one folder by their path.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class FileServer {

    private final HttpServer server;

    /**
     * Serves folder on the loopback address; port 0 picks a free port.
     */
    public FileServer(File folder, int port) throws IOException {
        File root = folder.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
            boolean found = file.toPath().startsWith(root.toPath()) && file.isFile();
            byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
            String name = file.getName();
            exchange.getResponseHeaders().add("Content-Type", name.endsWith(".json") ? "application/json"
                    : name.endsWith(".html") ? "text/html" : "text/plain");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /**
     * The base URL to give the app through the ralsavia.server setting.
     */
    public String getUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
