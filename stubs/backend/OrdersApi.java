/*
 * Stand-in backend, orders: home lists, grab, deposit, assign, calendar, search, history, order map, locations (jobs B1-B9, J1, J2).
 * Part of Backend.java (same state, helpers and answer format); Backend.routes() registers these routes.
 */
class OrdersApi extends Backend {
    static void routes() {
    }
}
