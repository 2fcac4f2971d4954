// Backend stand-in: a small HTTP server that plays the app's backend (the task/login/pay/... service and
// the community API) for tests and for the README's start. Plain JDK HttpServer + Gson; no canned replies:
// every handler computes its reply from the seed data in the Store and the request.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class Backend {

    /** The service areas. Each area adds one line, under its own comment (keeps merges apart). */
    static Service[] services() {
        return new Service[] {
            new Accounts(),
            // workorders-list:
            new WorkOrderList(),

            // workorders-process:
            new WorkOrderProcess(),

            // increment-query-sparepart:
            new Increment(), new Query(), new SpareParts(),

            // more-other-root:
            new More(),

        };
    }

    private final HttpServer server;
    private final Router router = new Router();
    private final Store store;

    private Backend(int port) throws IOException {
        store = Store.load();
        for (Service service : services()) {
            service.register(router, store);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port) with freshly loaded seed data. */
    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot start on port " + port, e);
        }
    }

    /** The origin to give the app's {@code konka.server} setting, e.g. http://127.0.0.1:41234 */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** The raw login reply the app stores after logging in as this seeded user (for tests that start
     *  behind the login screen). */
    public String loginReply(String userCode) {
        JsonObject account = store.find("accounts", "userCode", userCode);
        if (account == null) throw new IllegalArgumentException("no seeded account " + userCode);
        return Accounts.loggedIn(account).toString();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply.Raw reply;
        try {
            Request request = Request.read(exchange);
            Router.Handler handler = router.find(request.route());
            if (handler == null) {
                reply = new Reply.Raw(404, "application/json;charset=UTF-8",
                        Reply.fail(404, "no such endpoint: " + request.path()));
            } else {
                reply = Reply.raw(handler.handle(request));
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply.Raw(500, "application/json;charset=UTF-8", Reply.fail(500, String.valueOf(e)));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** {@code java -cp <test class path> backend.Backend [port]}: serves on 127.0.0.1:port (default 8088). */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        Backend backend = start(port);
        System.out.println("backend stand-in on " + backend.url() + " (seed: " + Store.seedSource() + ")");
        System.out.flush();
    }

    static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
