/*
 * Stand-in backend, order exceptions, parts and products: interrupt, reject, assist, appeals, cancel, receipt, order parts, product detail, notes, old parts, YunDing parts (jobs C10-C21).
 * Part of Backend.java (same state, helpers and answer format); Backend.routes() registers these routes.
 */
class ExceptionsApi extends Backend {
    static void routes() {
    }
}
