/*
 * Supplies a fresh ReentrantLock on every call, whatever the key, for KeyedCache's per-key locks.
 */
package cache;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import s.b_2;
import t.f_2;
import t.g_2;

final class LockFactory extends g_2 implements b_2 {

    public static final LockFactory INSTANCE = new LockFactory();

    LockFactory() {
        super(1);
    }

    @Override
    public final Lock b(Object key) {
        f_2.d(key, "key");
        return new ReentrantLock();
    }
}
