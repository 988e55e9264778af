/*
 * Timeout setters that box each value as an int and store it under its own key in the inherited
 * map.
 */
package a.a.a.a.a;

public class ConnectionParams extends DefaultHttpParams {
    public final void setSoTimeout(int paramInt) {
        setIntParameter("http.socket.timeout", paramInt);
    }

    public final void setConnectionTimeout(int paramInt) {
        setIntParameter("http.connection.timeout", paramInt);
    }
}
