/*
 * Creates a manager that owns one ConnectionPool and a fresh ConnectionManagerParams, and records
 * itself in a static weak registry. Setup that runs once per class load resolves the class by name
 * to name the logger. The same setup builds the shared cache map, reference queue and registry.
 */
package a.a.a.a;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import a.a.a.a.a.ConnectionManagerParams;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PooledConnectionManager {
    static Class classRef;
    private static final Log log;
    private static final Map cache;
    private static final ReferenceQueue referenceQueue;
    // Every instance is registered here without keeping it alive.
    private static WeakHashMap registry;
    private ConnectionPool state;
    private ConnectionManagerParams params;
    private volatile boolean running;

    static {
        // classRef is still null on first initialization, so the class is resolved by name and
        // stored before the logger is made.
        Class clazz;
        if (classRef == null) {
            clazz = loadClass("a.a.a.a.PooledConnectionManager");
            classRef = clazz;
        } else {
            clazz = classRef;
        }
        log = LogFactory.getLog(clazz);
        cache = new HashMap();
        referenceQueue = new ReferenceQueue();
        registry = new WeakHashMap();
    }

    public PooledConnectionManager() {
        this.params = new ConnectionManagerParams();
        this.running = false;
        this.state = new ConnectionPool(this);
        // WeakHashMap is not thread-safe, so registration locks the registry for managers built on
        // different threads; the null value means only the key counts.
        synchronized (registry) {
            registry.put(this, null);
        }
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so the static initializer
     * can call it without a try block.
     */
    private static Class loadClass(String paramString) {
        try {
            return Class.forName(paramString);
        } catch (ClassNotFoundException localClassNotFoundException) {
            throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
        }
    }

    /**
     * Returns the manager's own params object, not a copy, so setters called on it change this
     * manager's settings.
     */
    public final ConnectionManagerParams getParams() {
        return this.params;
    }
}
