/*
 * Stand-in backend, prices and fees: addition fees, surcharge, counter-vane use, monitoring fees, prices, service areas, radius, partner application, team area (jobs E1-E12).
 * Part of Backend.java (same state, helpers and answer format); Backend.routes() registers these routes.
 */
class FeesApi extends Backend {
    static void routes() {
    }
}
