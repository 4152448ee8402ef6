// Local replacement backend (test scope): one handler per area of the app's endpoints.
package br.com.melrevia.backend;

import okhttp3.mockwebserver.MockResponse;

public interface Handler {
    /** The answer to the request, or null when it is not this handler's. */
    MockResponse handle(Req req);
}
