/*
 * Stand-in backend, wallet: overview, balance records, withdraw, payout cards, monthly bills, deposit, payout platforms (jobs H1-H8).
 * Part of Backend.java (same state, helpers and answer format); Backend.routes() registers these routes.
 */
class WalletApi extends Backend {
    static void routes() {
    }
}
