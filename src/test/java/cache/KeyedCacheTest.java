/*
 * Checks KeyedCache's put/get, iteration, compute-once behaviour, and null checks. Each test gets
 * a fresh cache, because JUnit creates a new instance for every test method. The concurrency
 * checks use a separate writer thread and an eight-thread pool.
 */
package cache;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class KeyedCacheTest {

    private final KeyedCache cache = new KeyedCache();

    @Test
    void putGetAndIterate() throws Exception {
        // put returns the value just stored, "one", rather than a previous value.
        assertEquals("one", cache.put("k", "one"));
        assertEquals("one", cache.get("k"));
        assertNull(cache.get("absent"));
        List seen = new ArrayList();
        // Iteration yields Map.Entry objects, so each one is cast to read its key and value.
        for (Object entry : cache) {
            seen.add(((Map.Entry) entry).getKey() + "=" + ((Map.Entry) entry).getValue());
        }
        assertEquals(List.of("k=one"), seen);

        // The iterator is created before another thread adds "k2". next() must still return "k"
        // without throwing, which shows that writes don't invalidate live iterators.
        Iterator iterator = cache.iterator();
        Thread writer = new Thread(() -> cache.put("k2", "two"));
        writer.start();
        writer.join();
        assertEquals("k", ((Map.Entry) iterator.next()).getKey());
    }

    @Test
    void getOrComputeRunsTheBlockOncePerKey() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        assertEquals("v", cache.getOrCompute("k", () -> { runs.incrementAndGet(); return "v"; }));
        // The key already holds "v", so this block is never run and "other" is ignored.
        assertEquals("v", cache.getOrCompute("k", () -> "other"));
        assertEquals("v", cache.get("k"));
        assertEquals(1, runs.get());

        AtomicInteger slowRuns = new AtomicInteger();
        // The 100 ms sleep keeps the first computation running while the other seven callers
        // arrive for the same key.
        Callable<Object> call = () -> cache.getOrCompute("slow", () -> {
            slowRuns.incrementAndGet();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return "computed";
        });
        ExecutorService pool = Executors.newFixedThreadPool(8);
        try {
            // invokeAll waits for all eight calls. Every call must see "computed", and slowRuns
            // must equal 1, so concurrent callers wait for the single computation instead of
            // running their own.
            for (Future<Object> result : pool.invokeAll(Collections.nCopies(8, call))) {
                assertEquals("computed", result.get());
            }
        } finally {
            pool.shutdown();
        }
        assertEquals(1, slowRuns.get());
    }

    @Test
    void nullResultRunsTheBlockAgain() {
        AtomicInteger runs = new AtomicInteger();
        // A null result is not stored, so the second call runs its block again and runs reaches 2.
        assertNull(cache.getOrCompute("k", () -> { runs.incrementAndGet(); return null; }));
        assertNull(cache.getOrCompute("k", () -> { runs.incrementAndGet(); return null; }));
        assertEquals(2, runs.get());
    }

    @Test
    void nullParametersAreRefused() {
        // The NullPointerException message names the rejected parameter: "key" here and "block"
        // below.
        assertEquals("key", assertThrows(NullPointerException.class, () -> cache.put(null, "v")).getMessage());
        // Only the exception type is checked here, not its message.
        assertThrows(NullPointerException.class, () -> cache.get(null));
        assertEquals("block", assertThrows(NullPointerException.class, () -> cache.getOrCompute("k", null)).getMessage());
    }
}
