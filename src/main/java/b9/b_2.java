/*
 * Holds one Object field, a, whose type is set by the constructor used. That can be an
 * ImmutableListMultimap.Builder of headers, a LinkedHashMap or qs.a_2 chosen by mode, or an
 * accessibility CollectionInfo from f. It can also be any value passed in, such as a
 * DynamicDefaultDiskStorageFactory for get(config) or an a0_2 for g and h. Each method casts a to
 * the type it expects, so calling one on an instance built for another throws ClassCastException.
 * The header methods b and c fill the builder, and d wraps the instance in an s_2.
 */
package b9;

import android.view.accessibility.AccessibilityNodeInfo;

import com.facebook.cache.common.CacheErrorLogger;
import com.facebook.cache.common.CacheEventListener;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.cache.disk.DiskStorageCache;
import com.facebook.cache.disk.DynamicDefaultDiskStorage;
import com.facebook.cache.disk.EntryEvictionComparatorSupplier;
import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.core.DynamicDefaultDiskStorageFactory;
import com.facebook.imagepipeline.core.FileCacheFactory;
import com.google.common.collect.ImmutableListMultimap;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ng.d0_2;

import wf.a0_2;
import wf.j0_2;
import wf.s_2;

public final class b_2 implements zo.a_2, ee.b_2, FileCacheFactory {
    public Object a;

    public b_2() {
        this.a = new ImmutableListMultimap.Builder();
    }

    /**
     * The false argument marks the collection as non-hierarchical; the counts and selection mode
     * pass through unchanged.
     */
    public static b_2 f(int rowCount, int columnCount, int selectionMode) {
        return new b_2(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode));
    }

    @Override
    public Object a() {
        return this.a;
    }

    /**
     * Both strings are trimmed, and the name also passes through s_2.b; a null name or value
     * throws at trim.
     */
    public void b(String name, String value) {
        ImmutableListMultimap.Builder builder = (ImmutableListMultimap.Builder) this.a;
        String headerName = s_2.b(name.trim());
        String headerValue = value.trim();
        builder.getClass();
        // put rejects a null name or value, creates the map and the name's entry on first use and
        // adds the value to that entry.
        builder.put(headerName, headerValue);
    }

    /**
     * Splitting on the first colon with a limit of 2 turns "CSeq: 3" into "CSeq" and "3", and
     * keeps "Range: npt=0:00" whole as "npt=0:00". "Name:" gives an empty value, and a line with
     * no colon is skipped.
     */
    public void c(List lines) {
        for (int i = 0; i < lines.size(); i++) {
            String line = (String) lines.get(i);
            int ignored = d0_2.a;
            String[] parts = line.split(":\\s?", 2);
            if (parts.length == 2) {
                b(parts[0], parts[1]);
            }
        }
    }

    public s_2 d() {
        return new s_2(this);
    }

    /**
     * The disk cache described by config, its index read on a new background thread; a must hold the
     * DynamicDefaultDiskStorageFactory, whose storage is built here directly.
     */
    @Override
    public DiskStorageCache get(DiskCacheConfig config) {
        ((DynamicDefaultDiskStorageFactory) this.a).getClass();
        CacheErrorLogger component;
        // The same error logger instance goes to both the storage and the cache.
        DynamicDefaultDiskStorage core = new DynamicDefaultDiskStorage(config.getVersion(), (Supplier<File>) config.getBaseDirectoryPathSupplier(), (String) config.getBaseDirectoryName(), component = (CacheErrorLogger) config.getCacheErrorLogger());
        // Each call creates its own single-thread executor for the cache.
        ExecutorService service = Executors.newSingleThreadExecutor();
        DiskStorageCache.Params params = new DiskStorageCache.Params(config.getMinimumSizeLimit(), config.getLowDiskSpaceSizeLimit(), config.getDefaultSizeLimit());
        return new DiskStorageCache(core, (EntryEvictionComparatorSupplier) config.getEntryEvictionComparatorSupplier(), params, (CacheEventListener) config.getCacheEventListener(), component, config.getDiskTrimmableRegistry(), service, config.getIndexPopulateAtStartupEnabled());
    }

    public void g() {
        ((a0_2) this.a).I = false;
        ((a0_2) this.a).u();
    }

    @Override
    public Object get() {
        return this.a;
    }

    public void h(j0_2 range) {
        long start = range.a;
        long end = range.b;
        ((a0_2) this.a).H = d0_2.L(end - start);
        ((a0_2) this.a).I = end != -9223372036854775807L;
        ((a0_2) this.a).J = end == -9223372036854775807L;
        ((a0_2) this.a).K = false;
        ((a0_2) this.a).u();
    }

    /**
     * this() runs first so the builder exists. Headers are added in order: User-Agent, then CSeq,
     * then Session only when it is non-null.
     */
    public b_2(String userAgent, String session, int sequence) {
        this();
        b("User-Agent", userAgent);
        b("CSeq", String.valueOf(sequence));
        if (session != null) {
            b("Session", session);
        }
    }

    public b_2(Object value) {
        this.a = value;
    }

    /**
     * Mode 2 builds a qs.a_2 and calls its a() at once; any other mode gets an empty
     * LinkedHashMap.
     */
    public b_2(int mode) {
        if (mode != 2) {
            this.a = new LinkedHashMap();
            return;
        }
        qs.a_2 instance = new qs.a_2();
        this.a = instance;
        instance.a();
    }

    /**
     * a stays null here, so a() and get() return null for such an instance.
     */
    public b_2(int first, int second) {
    }
}
