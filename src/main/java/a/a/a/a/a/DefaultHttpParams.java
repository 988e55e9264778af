/*
 * Stores parameters in a map created on first use and links each instance to a parent parameter
 * set. By default that parent is the one a static ParamsProvider supplies. Typed setters box their
 * values and pass them to the synchronized setParameter. clone copies the map, so the copy can be
 * changed on its own.
 */
package a.a.a.a.a;

import java.io.Serializable;
import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DefaultHttpParams
        implements HttpParams, Serializable, Cloneable {
    static Class classRef;
    private static final Log log;
    private static ParamsProvider defaultFactory;
    private HttpParams parent;
    /**
     * Stays null until the first setParameter call, so an instance with nothing set holds no map.
     */
    private HashMap values;

    static {
        // The default provider is created in this block, before any constructor can ask it for
        // parameters.
        Class clazz;
        if (classRef == null) {
            clazz = loadClass("a.a.a.a.a.DefaultHttpParams");
            classRef = clazz;
        } else {
            clazz = classRef;
        }
        log = LogFactory.getLog(clazz);
        defaultFactory = new DefaultParamsProvider();
    }

    /**
     * Takes its parent from the static provider, which fixes the parent at construction time.
     */
    public DefaultHttpParams() {
        this(getDefaultParams());
    }

    public DefaultHttpParams(HttpParams parent) {
        this.values = null;
        this.parent = parent;
    }

    public static HttpParams getDefaultParams() {
        return defaultFactory.getParams();
    }

    private static Class loadClass(String paramString) {
        try {
            return Class.forName(paramString);
        } catch (ClassNotFoundException localClassNotFoundException) {
            throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
        }
    }

    /**
     * Synchronized like setParameter, so the parent field is written under the same instance lock.
     */
    private synchronized void setParent(HttpParams paramHttpParams) {
        this.parent = paramHttpParams;
    }

    public final void setIntParameter(String key, int value) {
        // Boxes the int, so setIntParameter("k", 5) stores Integer 5 under "k".
        setParameter(key, new Integer(value));
    }

    public final synchronized void setParameter(String key, Object value) {
        if (this.values == null) {
            this.values = new HashMap();
        }
        this.values.put(key, value);
        // The message is built only when debug logging is on, which avoids string work on every
        // call.
        if (log.isDebugEnabled())
            log.debug(new StringBuffer("Set parameter ").append(key).append(" = ").append(value).toString());
    }

    @Override
    public Object clone()
            throws CloneNotSupportedException {
        // super.clone copies fields shallowly, so without the next step both objects would share
        // one map.
        DefaultHttpParams copy = (DefaultHttpParams) super.clone();
        if (this.values != null)
            copy.values = ((HashMap) this.values.clone());
        // The parent is shared by reference, not cloned.
        copy.setParent(this.parent);
        return copy;
    }
}
