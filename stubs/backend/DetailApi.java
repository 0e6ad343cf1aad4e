/*
 * Stand-in backend, order detail and the appointment: detail, visit time, contact failure, order info, sign in, environment check (jobs C1-C9).
 * Part of Backend.java (same state, helpers and answer format); Backend.routes() registers these routes.
 */
class DetailApi extends Backend {
    static void routes() {
    }
}
