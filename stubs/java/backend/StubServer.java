// Stand-in for the app's backend (every URL of util.ApiConfig): serves files from a data folder.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Executors;

/**
 * GET path P with raw query Q answers the file data/P?Q if it exists, else data/P; 404 otherwise.
 * Run: java stubs/java/backend/StubServer.java dataDir [port]  (port 8099 by default).
 */
public class StubServer {
	private final HttpServer server;

	private StubServer(HttpServer server) {
		this.server = server;
	}

	public static StubServer start(final File dataDir, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				File file = fileFor(dataDir, ex.getRequestURI().getRawPath(), ex.getRequestURI().getRawQuery());
				if (!"GET".equals(ex.getRequestMethod()) || !file.isFile()) {
					ex.sendResponseHeaders(404, -1);
					ex.close();
					return;
				}
				byte[] body = Files.readAllBytes(file.toPath());
				ex.getResponseHeaders().set("Content-Type", contentType(file.getName()));
				ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
				OutputStream out = ex.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stub-server");
			t.setDaemon(true);
			return t;
		}));
		server.start();
		return new StubServer(server);
	}

	/** The file that answers rawPath?rawQuery under root: data/P?Q if it exists, else data/P (which may not exist). */
	public static File fileFor(File root, String rawPath, String rawQuery) {
		String path = rawPath == null ? "" : rawPath.replaceFirst("^/+", "");
		if (rawQuery != null) {
			File withQuery = new File(root, path + "?" + rawQuery);
			if (withQuery.isFile()) {
				return withQuery;
			}
		}
		return new File(root, path);
	}

	static String contentType(String name) {
		String n = name.replaceFirst("\\?.*", "").toLowerCase();
		if (n.endsWith(".json")) return "application/json; charset=utf-8";
		if (n.endsWith(".png")) return "image/png";
		if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
		if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
		if (n.endsWith(".html")) return "text/html; charset=utf-8";
		return "application/octet-stream";
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		File data = new File(args.length > 0 ? args[0] : "stubs/data");
		StubServer s = start(data, args.length > 1 ? Integer.parseInt(args[1]) : 8099);
		System.out.println("StubServer on http://localhost:" + s.port() + "/ serving " + data.getAbsolutePath());
		try {
			Thread.currentThread().join();
		} catch (InterruptedException e) {
			s.stop();
		}
	}
}
