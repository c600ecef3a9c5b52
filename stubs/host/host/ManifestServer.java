// Stands in for the wallpaper manifest's web host: serves wallpapers.json at the app's configured URL.
package host;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ManifestServer {

    public static HttpServer start() throws IOException {
        Matcher url = Pattern.compile("manifest_url_xxhdpi\">([^<]+)<")
                .matcher(new String(Files.readAllBytes(Paths.get("src/main/res/values/strings.xml"))));
        url.find();
        URI uri = URI.create(url.group(1));
        byte[] manifest = Files.readAllBytes(Paths.get("stubs/host/wallpapers.json"));
        // The server listens on localhost at the URL's port, whatever host the URL names, so the
        // configured URL must give an explicit port.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", uri.getPort()), 0);
        server.createContext(uri.getPath(), exchange -> {
            exchange.sendResponseHeaders(200, manifest.length);
            exchange.getResponseBody().write(manifest);
            exchange.close();
        });
        server.start();
        return server;
    }
}
