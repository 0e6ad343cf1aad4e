/*
 * Stand-in backend, sending old parts back: overview, monthly parts, orders, express, shipments, guide, merchant management (jobs G1-G7, G11).
 * Part of Backend.java (same state, helpers and answer format); Backend.routes() registers these routes.
 */
class SendBackApi extends Backend {
    static void routes() {
    }
}
