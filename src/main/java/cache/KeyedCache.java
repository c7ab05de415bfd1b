/*
 * Caches values by key in a weakly keyed map under one read-write lock. getOrCompute reads through
 * get. On a miss it takes a per-key lock, reads again and stores the block's result through put,
 * so callers for the same key wait on one computation. Iteration runs over a copy.
 */
package cache;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import s.a_2;
import s.b_2;

import t.f_2;

public final class KeyedCache implements Iterable {

    /**
     * Keys are held weakly, so an entry can vanish once its key is unreachable elsewhere.
     */
    private final Map entries;
    private final ReentrantReadWriteLock rwLock;
    /**
     * Maps a key to the lock that getOrCompute callers for that key share while its value is being
     * computed.
     */
    private final ConcurrentHashMap keyLocks;

    private static final Lock createLock(b_2 factory, Object key) {
        f_2.d(factory, "factory");
        return (Lock) factory.b(key);
    }

    public KeyedCache() {
        this.entries = new WeakHashMap();
        this.rwLock = new ReentrantReadWriteLock();
        this.keyLocks = new ConcurrentHashMap();
    }

    public final Object get(Object key) {
        f_2.d(key, "key");
        // A WeakHashMap drops collected entries on every read too, so reads take the write lock.
        this.rwLock.writeLock().lock();
        try {
            return this.entries.get(key);
        } finally {
            this.rwLock.writeLock().unlock();
        }
    }

    public final Object getOrCompute(Object key, a_2 block) {
        f_2.d(key, "key");
        f_2.d(block, "block");
        Object value = this.get(key);
        if (value == null) {
            // A per-key lock keeps concurrent callers from computing the same key twice.
            final Lock lock = (Lock) this.keyLocks.computeIfAbsent(key, k -> createLock(LockFactory.INSTANCE, k));
            lock.lock();
            try {
                Object tmp;
                // Checked again under the key lock because another caller may have stored the
                // value while this one waited.
                tmp = this.get(key);
                if (tmp == null) {
                    // A null result is stored and returned as is, so the next call for this key
                    // computes again.
                    tmp = this.put(key, block.a());
                }
                return tmp;
            } finally {
                lock.unlock();
                this.keyLocks.remove(key, lock);
            }
        }
        return value;
    }

    public final Object put(Object key, Object value) {
        f_2.d(key, "key");
        this.rwLock.writeLock().lock();
        try {
            this.entries.put(key, value);
        } finally {
            this.rwLock.writeLock().unlock();
        }
        return value;
    }

    @Override
    public Iterator iterator() {
        // Iterates a copy taken under the lock, so writers neither break nor race the iteration.
        this.rwLock.writeLock().lock();
        try {
            return new HashMap(this.entries).entrySet().iterator();
        } finally {
            this.rwLock.writeLock().unlock();
        }
    }

}
