/*
 * Stand-in backend, messages, college and shared services: messages, SMS fallback, courses and exams, web pages, PDFs, file uploads (jobs K1-K5, L1-L5, M1-M8).
 * Part of Backend.java (same state, helpers and answer format); Backend.routes() registers these routes.
 */
class ServicesApi extends Backend {
    static void routes() {
    }
}
