/*
 * Stand-in backend, vanes and parts stock: vane purchase and records, door / vane size, parts storage and deposit, apply / return, my parts (jobs F1-F3, G8-G10).
 * Part of Backend.java (same state, helpers and answer format); Backend.routes() registers these routes.
 */
class StockApi extends Backend {
    static void routes() {
    }
}
