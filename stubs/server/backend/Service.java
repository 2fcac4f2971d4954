// Backend stand-in: one service area of the app's backend registers its endpoints through this.
package backend;

public interface Service {
    /** Adds this area's routes (paths without their first segment, e.g. "task/loginApp"). */
    void register(Router router, Store store);
}
