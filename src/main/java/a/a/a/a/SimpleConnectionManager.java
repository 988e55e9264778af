/*
 * Holds settings and lifecycle flags for a connection manager: a fresh ConnectionManagerParams, a
 * deadline, and stopped and closing flags. A class logger is resolved by name when the class
 * loads.
 */
package a.a.a.a;

import a.a.a.a.a.ConnectionManagerParams;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SimpleConnectionManager {
    static Class classRef;
    private static final Log log;
    private ConnectionManagerParams params;
    private long deadline;
    /**
     * stopped is volatile, so other threads see writes to it without locking; closing gets no such
     * guarantee.
     */
    private volatile boolean stopped;
    private boolean closing;

    static {
        Class clazz;
        if (classRef == null) {
            clazz = loadClass("a.a.a.a.SimpleConnectionManager");
            classRef = clazz;
        } else {
            clazz = classRef;
        }
        log = LogFactory.getLog(clazz);
    }

    /**
     * Resolves the class for the logger and rethrows a missing class as NoClassDefFoundError.
     */
    private static Class loadClass(String paramString) {
        try {
            return Class.forName(paramString);
        } catch (ClassNotFoundException localClassNotFoundException) {
            throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
        }
    }

    public SimpleConnectionManager() {
        this.params = new ConnectionManagerParams();
        // No deadline is in force until one is set.
        this.deadline = Long.MAX_VALUE;
        this.stopped = false;
        this.closing = false;
    }
}
