/*
 * Tests LazyValue and LazySet, which put off calling their providers until the first get, along
 * with two shop factories and AssetLoader. LazyValue must call its supplier once even when several
 * threads call get, and must remember a null result. LazySet must resolve every provider on the
 * first get into a read-only view, and later pending providers must join that view. A second get
 * must wait until an unfinished first one completes.
 */
package app.lazy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.shop.inject.ShopScreenAltFactory;
import app.shop.inject.ShopScreenFactory;

import assets.AssetLoader;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import javax.inject.Provider;

public class LazyTest {
    @Test
    public void lazyValueComputesOnceAcrossThreadsAndCachesNull() throws Exception {
        final AtomicInteger calls = new AtomicInteger();
        final LazyValue<String> value = new LazyValue<>(() -> {
            calls.incrementAndGet();
            return "made";
        });
        ExecutorService pool = Executors.newFixedThreadPool(4);
        // invokeAll returns only when all four gets are done, so the count checked next covers
        // every thread.
        Collection<Future<String>> results = pool.invokeAll(Arrays.asList(value::get, value::get, value::get, value::get));
        pool.shutdown();
        for (Future<String> result : results) assertEquals("made", result.get());
        assertEquals(1, calls.get());

        // The counter carries on from 1, so a total of 2 after two gets shows the null was cached
        // rather than computed again.
        LazyValue<String> nothing = new LazyValue<>(() -> {
            calls.incrementAndGet();
            return null;
        });
        assertNull(nothing.get());
        assertNull(nothing.get());
        assertEquals(2, calls.get());
    }

    @Test
    public void lazySetResolvesOnFirstGetAndLaterProvidersAtOnce() {
        final AtomicInteger calls = new AtomicInteger();
        Provider<String> a = () -> {
            calls.incrementAndGet();
            return "a";
        };
        // The same provider is listed twice yet called once; its value and b give a two-element
        // set, and nothing is called before get.
        LazySet<String> set = new LazySet<>(Arrays.asList(a, a, () -> "b"));
        assertEquals(0, calls.get());
        Set<String> view = set.get();
        assertEquals(2, view.size());
        assertEquals(1, calls.get());
        // After the first get, addPending resolves c at once, and the view handed out earlier
        // already contains it.
        set.addPending(() -> "c");
        assertTrue(view.contains("c"));
        try {
            view.add("d");
            throw new AssertionError("the view could be changed");
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void aSecondGetWaitsWhileTheFirstResolves() throws Exception {
        final CountDownLatch started = new CountDownLatch(1), release = new CountDownLatch(1);
        // The second provider signals started and then blocks on release, which holds the first
        // get in the middle of resolving.
        final LazySet<String> set = new LazySet<>(Arrays.<Provider<String>>asList(() -> "a", () -> {
            started.countDown();
            try {
                release.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return "slow";
        }));
        ExecutorService pool = Executors.newFixedThreadPool(2);
        pool.submit(set::get);
        started.await();
        // The copy is taken inside the task, so it shows the set as it was when get returned.
        Future<Set<String>> second = pool.submit(() -> (Set<String>) new HashSet<>(set.get()));
        // A timeout is expected while the first get is still blocked, and it is ignored; only the
        // later result, holding both values, is asserted.
        try {
            second.get(300, TimeUnit.MILLISECONDS);
        } catch (TimeoutException stillWaiting) {
        }
        release.countDown();
        assertEquals(new HashSet<>(Arrays.asList("a", "slow")), second.get());
        pool.shutdown();
    }

    @Test
    public void shopFactoriesAndAssetLoader() {
        // Each factory's instance yields a screen whose alternative flag shows which variant was
        // built.
        assertEquals(false, ShopScreenFactory.getInstance().get().alternative);
        assertEquals(true, ShopScreenAltFactory.getInstance().get().alternative);

        // loadAsset must expose the file's bytes, readable as UTF-8, and must throw
        // IllegalArgumentException for a path that does not exist.
        r6.f_2 bundle = AssetLoader.loadAsset("i18n/strings_en.properties");
        assertTrue(new String(bundle.bytes, StandardCharsets.UTF_8).contains("menu_shop=Shop"));
        try {
            AssetLoader.loadAsset("i18n/missing.properties");
            throw new AssertionError("a missing asset loaded");
        } catch (IllegalArgumentException expected) {
        }
    }
}
