// Stand-in for the content server at ApiClient.BASE_URL, which can't be had here. It answers
// GET /api/service/114?page=N with page N (from 1) of the texts in content.txt, one text a line,
// as {"data":[{"id":..,"text":".."}]}; a page past the end is empty. The app reaches it through
// the http.proxyHost / http.proxyPort settings. Run alone: java stubs/server/ContentServer.java 8080
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public class ContentServer {
  public static final int PAGE_SIZE = 5;
  private final HttpServer server;

  public ContentServer(int port) throws IOException {
    List<String> texts = Files.readAllLines(Path.of("stubs/server/content.txt"));
    texts.removeIf(String::isBlank);
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/api/service/114", exchange -> {
      String query = exchange.getRequestURI().getQuery();
      int page = Integer.parseInt(query.replaceAll(".*\\bpage=(\\d+).*", "$1"));
      StringBuilder json = new StringBuilder("{\"data\":[");
      for (int i = (page - 1) * PAGE_SIZE; i < Math.min(texts.size(), page * PAGE_SIZE); i++) {
        String text = texts.get(i).replace("\\", "\\\\").replace("\"", "\\\"");
        json.append(json.length() > 9 ? "," : "").append("{\"id\":").append(i + 1)
            .append(",\"text\":\"").append(text).append("\"}");
      }
      byte[] body = json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
  }

  public int port() {
    return server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  public static void main(String[] args) throws IOException {
    ContentServer server = new ContentServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("Content server on 127.0.0.1:" + server.port());
  }
}
