/*
 * Stand-in backend, completing an order: completion form, signature, customer acceptance, customer payment, good-review awards (jobs D1-D5).
 * Part of Backend.java (same state, helpers and answer format); Backend.routes() registers these routes.
 */
class CompleteApi extends Backend {
    static void routes() {
    }
}
