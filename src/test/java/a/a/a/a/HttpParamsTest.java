/*
 * Checks, through the debug lines the parameters log, that each setter on connection-manager and
 * client parameters logs its change in call order, and that a cloned parameter set is a separate
 * object whose own changes are logged too.
 */
package a.a.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import a.a.a.a.a.ClientParams;
import a.a.a.a.a.ConnectionManagerParams;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

public class HttpParamsTest {

    /** The params' debug lines, through commons-logging's java.util.logging binding. */
    private static List<String> debugLines() {
        // The handler below fills this list, so the caller sees each message as soon as it is
        // logged.
        final List<String> lines = new ArrayList<String>();
        Logger logger = Logger.getLogger("a.a.a.a.a.DefaultHttpParams");
        // The debug lines are logged at FINE, so the logger's level must let them through.
        logger.setLevel(Level.FINE);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                lines.add(record.getMessage());
            }

            // Messages go straight into memory, so flushing and closing have nothing to do.
            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return lines;
    }

    @Test
    public void managersAndParamsConstructSetAndCloneTheirValues() throws Exception {
        // Lines are read by index, so the handler must be in place before any setter runs; index 0
        // is the first setter, so constructing the managers and params must log nothing.
        List<String> lines = debugLines();
        ConnectionManagerParams params = new PooledConnectionManager().getParams();
        new SimpleConnectionManager();
        params.setMaxTotalConnections(20);
        params.setSoTimeout(3000);
        params.setConnectionTimeout(1000);
        ClientParams client = new ClientParams();
        client.setConnectionManagerClass(PooledConnectionManager.class);
        ConnectionManagerParams copy = (ConnectionManagerParams) params.clone();
        assertNotSame(params, copy);
        copy.setSoTimeout(500);
        assertEquals("Set parameter http.connection-manager.max-total = 20", lines.get(0));
        assertEquals("Set parameter http.socket.timeout = 3000", lines.get(1));
        assertEquals("Set parameter http.connection.timeout = 1000", lines.get(2));
        assertEquals("Set parameter http.connection-manager.class = class a.a.a.a.PooledConnectionManager", lines.get(3));
        assertEquals("Set parameter http.socket.timeout = 500", lines.get(4));
    }
}
