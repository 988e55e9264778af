/*
 * Client-level parameters on top of DefaultHttpParams, adding a setter for the connection manager
 * class.
 */
package a.a.a.a.a;

public final class ClientParams extends DefaultHttpParams {
    private static final String[] redirectKeys = {"http.protocol.reject-relative-redirect", "http.protocol.allow-circular-redirects"};

    /**
     * The implicit super() runs DefaultHttpParams(), so the parent becomes the default parameters.
     */
    public ClientParams() {
    }

    public ClientParams(HttpParams paramHttpParams) {
        super(paramHttpParams);
    }

    /**
     * Stores the Class object itself, not its name.
     */
    public final void setConnectionManagerClass(Class paramClass) {
        setParameter("http.connection-manager.class", paramClass);
    }
}
