/*
 * Holds a private map that starts empty in the constructor, plus a class logger whose class is
 * resolved by name when the class loads.
 */
package a.a.a.a.b;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class a {
    static Class classRef;
    private static final Log log;
    private Map values;

    static {
        Class clazz;
        if (classRef == null) {
            clazz = loadClass("a.a.a.a.b.a");
            classRef = clazz;
        } else {
            clazz = classRef;
        }
        log = LogFactory.getLog(clazz);
    }

    /**
     * Rethrows a missing class as NoClassDefFoundError, an unchecked error the static initializer
     * can let through.
     */
    private static Class loadClass(String paramString) {
        try {
            return Class.forName(paramString);
        } catch (ClassNotFoundException localClassNotFoundException) {
            throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
        }
    }

    public a() {
        this.values = new HashMap();
    }
}
