/*
 * Holds pool state for one manager: two linked lists, a hash map, an instance of a, and a counter.
 * The constructor creates all of them empty and fixes the owning manager.
 */
package a.a.a.a;

import a.a.a.a.b.a;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

final class ConnectionPool {
    private LinkedList available;
    private LinkedList inUse;
    private final Map routes;
    private a paramStore;
    private final PooledConnectionManager owner;
    private int count;

    /**
     * Each pool gets its own lists, map and a instance here, so separate pools do not share them.
     */
    ConnectionPool(PooledConnectionManager owner) {
        this.owner = owner;
        this.available = new LinkedList();
        this.inUse = new LinkedList();
        this.routes = new HashMap();
        this.paramStore = new a();
        this.count = 0;
    }
}
