/*
 * Adds a total-connection limit to the timeout setters inherited from ConnectionParams.
 */
package a.a.a.a.a;

public final class ConnectionManagerParams extends ConnectionParams {
    public final void setMaxTotalConnections(int paramInt) {
        setIntParameter("http.connection-manager.max-total", paramInt);
    }
}
