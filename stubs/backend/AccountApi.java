/*
 * Stand-in backend, account and settings: authentication, contract, mobile, profile, duty, receive-order config, feedback, team, scores (jobs A6-A10, I1-I11).
 * Part of Backend.java (same state, helpers and answer format); Backend.routes() registers these routes.
 */
class AccountApi extends Backend {
    static void routes() {
    }
}
