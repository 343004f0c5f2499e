/*
 * Abstract bridge whose untyped receiver and holder fields mean different things to different
 * methods. They hold a BroadcastReceiver and WindowDelegate for registering, a Set and a BucketMap
 * for the size-keyed bitmap pool, a j1_2 and a CancellationSignal for removeSignal, and a class
 * name and its cached creator for loadCreator. Each method casts the fields, so an instance can
 * only use the methods that match how its fields were set.
 */
package app.response2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.util.SparseArray;
import android.view.View;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.j1_2;

import app.cache.SizedCache;
import app.channels.ChannelHolder;
import app.errors.ConfigException;
import app.errors.LookupException;
import app.flags.Flags;
import app.http.KotlinChecks;
import app.pool.Bucket;
import app.receivers.ReceiverSource;
import app.remote.CreatorException;
import app.support.Initializer;
import app.support.ViewStates;

import com.google.android.gms.common.internal.h0_2;

import java.util.LinkedList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BroadcastBridge {

    public Object receiver;
    public Object holder;

    public BroadcastBridge(ReceiverSource receiverSource) {
        receiver = receiverSource;
        // The ChannelHolder gets a SizedCache of 15, an empty log and the same source.
        ChannelHolder channelHolder = new ChannelHolder();
        channelHolder.cache = new SizedCache(15);
        channelHolder.log = new StringBuilder();
        channelHolder.source = receiverSource;

        holder = channelHolder;
    }

    public BroadcastBridge(WindowDelegate windowDelegate) {
        holder = windowDelegate;
    }

    public BroadcastBridge() {
    }

    /**
     * Does nothing when receiver is null. The IllegalArgumentException the platform throws for an
     * unregistered receiver is ignored, and receiver is cleared in both cases, so a second call
     * does nothing.
     */
    public final void unregister() {
        Object obj = receiver;
        BroadcastReceiver r = (BroadcastReceiver) obj;
        if (r != null) {
            try {
                ((WindowDelegate) holder).context.unregisterReceiver(r);
            } catch (IllegalArgumentException ignored) {
            }
            receiver = null;
        }
    }

    public abstract int getVersion();

    public abstract IntentFilter createIntentFilter();

    /**
     * Tracks the bitmap in the set and, only if it was not already present, adds it to the end of
     * the bucket keyed by its byte size, creating that bucket if it is missing. The set is locked
     * before the map, never both at once.
     */
    public void put2(Object bitmap) {
        boolean added = false;
        synchronized (this) {
            Set set = (Set) receiver;
            added = set.add(bitmap);
        }

        if (added) {
            BucketMap map = (BucketMap) holder;
            int size = com.facebook.imageutils.BitmapUtil.getSizeInBytes((Bitmap) bitmap);
            synchronized (map) {
                Bucket bucket = (Bucket) ((SparseArray) map.first).get(size);
                if (null == bucket) {
                    LinkedList list = new LinkedList<>();
                    bucket = new Bucket();
                    bucket.prev = null;
                    bucket.key = size;
                    bucket.items = list;
                    bucket.next = null;
                    ((SparseArray) map.first).put(size, bucket);
                }

                bucket.items.addLast(bitmap);
                map.appendToList(bucket);
            }
            return;
        }
    }

    /**
     * Unregisters first, so this object never holds more than one registration; a null or empty
     * filter leaves nothing registered. receiver is null after unregister, so each call creates a
     * new BridgeReceiver.
     */
    public final void register() {
        this.unregister();

        IntentFilter filter = this.createIntentFilter();
        if (filter == null || filter.countActions() == 0) {
            return;
        }
        if (((BroadcastReceiver) this.receiver) == null) {
            this.receiver = new BridgeReceiver(this, 0);
        }

        ((WindowDelegate) this.holder).context.registerReceiver(((BroadcastReceiver) this.receiver), filter);
    }

    /**
     * Removes the signal from the set e; b() runs only when that removal empties the set, and a
     * null signal throws before the set is touched.
     */
    public final void removeSignal() {
        j1_2 operation;
        CancellationSignal signal = (CancellationSignal) this.holder;
        operation = (j1_2) this.receiver;
        operation.getClass();
        KotlinChecks.requireNonNullParam(((Object) signal), "signal");

        Set signals = operation.e;
        if (signals.remove(((Object) signal))) {

            if (signals.isEmpty()) {
                operation.b();
            }

        }
    }

    /**
     * Returns the oldest bitmap of exactly that byte size, or null when the bucket is missing or
     * empty; unlike pollLastBitmap, it leaves an emptied bucket in the map.
     */
    public Object pollBitmapBySize(int size) {
        BucketMap map = (BucketMap) holder;
        Object bitmap = null;
        synchronized (map) {
            Bucket bucket = (Bucket) ((SparseArray) map.first).get(size);
            if (bucket != null) {
                Object polled = bucket.items.pollFirst();
                bitmap = polled;
                map.appendToList(bucket);
            }

        }

        // Dropping it from the set lets a later put2 of the same bitmap be accepted.
        if (bitmap != null) {
            synchronized (this) {
                Set set = (Set) receiver;
                set.remove(bitmap);
            }
            return bitmap;
        }

        return bitmap;
    }

    public abstract String getCreatorClassName() throws ConfigException, LookupException;

    public abstract h0_2 createCreator(IBinder binder);

    /**
     * Returns the cached creator when holder is set. Otherwise it loads the class named in
     * receiver from the remote package, instantiates it, wraps it with createCreator and caches
     * the result. Load failures become CreatorException.
     */
    public final Object loadCreator(Context context) throws CreatorException {
        if (holder == null) {
            Initializer.ensureInitialized(context);
            AtomicBoolean flag = Flags.flag;
            Context remoteContext = null;
            try {
                // Flags 3 are CONTEXT_INCLUDE_CODE plus CONTEXT_IGNORE_SECURITY, so the remote
                // class loader can load that package's code.
                remoteContext = context.createPackageContext("com.google.android.gms", 3);
            } catch (PackageManager.NameNotFoundException unused) {
            }

            if (remoteContext == null) {
                throw new CreatorException("Could not get remote context.");
            }

            ClassLoader remoteLoader = remoteContext.getClassLoader();
            try {
                holder = createCreator((IBinder) (remoteLoader.loadClass((String) this.receiver)).newInstance());
                return holder;
            } catch (ClassNotFoundException e) {
                throw new CreatorException("Could not load creator class.", e);
            } catch (InstantiationException e2) {
                throw new CreatorException("Could not instantiate creator.", e2);
            } catch (IllegalAccessException e3) {
                throw new CreatorException("Could not access creator.", e3);
            }
        } else {
            return holder;
        }
    }

    public abstract void initialize();

    /**
     * True when the fragment view's state equals the field a, or when neither value is 2: 1 and 3
     * give true, while 2 and 0 give false. A null view throws.
     */
    public final boolean isOperationValid() {
        View fragmentView = ((j1_2) receiver).c.getView();
        KotlinChecks.requireNonNullExpr(fragmentView, "operation.fragment.mView");

        int state = ViewStates.getState(fragmentView);
        int from = ((j1_2) receiver).a;
        if (state == from) {
            return true;
        }
        if (state != 2 && from != 2) {
            return true;
        }
        return false;
    }

    /**
     * Takes the newest bitmap of the bucket at map.third and, once that bucket is empty, unlinks
     * it and removes its size key; returns null when map.third is null.
     */
    public final Object pollLastBitmap() {
        BucketMap map = (BucketMap) holder;
        Object bitmap = null;
        synchronized (map) {
            Bucket tail = (Bucket) map.third;
            if (tail != null) {
                Object polled = tail.items.pollLast();
                bitmap = polled;
                if (tail.items.isEmpty()) {
                    map.unlinkNode(tail);
                    ((SparseArray) map.first).remove(tail.key);
                }

            }
        }

        if (bitmap != null) {
            synchronized (this) {
                Set set = (Set) receiver;
                set.remove(bitmap);
            }
            return bitmap;
        }

        return bitmap;
    }
}
