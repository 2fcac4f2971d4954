// Backend stand-in: the route table. The app reaches one service under several first path segments
// (/konka, /app, /service, /appsvc, /KKTsp, ...), so routes are keyed by the path WITHOUT its first
// segment: "/konka/task/loginApp" and "/app/task/loginApp" both reach "task/loginApp".
package backend;

import java.util.HashMap;
import java.util.Map;

public final class Router {

    /** A handler returns the reply body: a String (sent as is), a Gson JsonElement, any object (sent
     *  through Gson), or a {@link Reply.Raw} for another status or content type. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private final Map<String, Handler> routes = new HashMap<>();

    /** Registers a handler for each given route ("task/loginApp", "api/ask/questionList", ...). */
    public void on(Handler handler, String... routes) {
        for (String route : routes) {
            String key = trim(route);
            if (this.routes.containsKey(key)) {
                throw new IllegalStateException("route registered twice: " + key);
            }
            this.routes.put(key, handler);
        }
    }

    public void on(String route, Handler handler) {
        on(handler, route);
    }

    Handler find(String route) {
        return routes.get(trim(route));
    }

    private static String trim(String route) {
        while (route.startsWith("/")) route = route.substring(1);
        while (route.endsWith("/")) route = route.substring(0, route.length() - 1);
        return route;
    }
}
