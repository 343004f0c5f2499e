/*
 * Multi-purpose callback whose one target and argument pair takes a different type in each role it
 * plays. As a track factory, kind 3 builds one labelled kg.m_2 per format of a group, while other
 * kinds build kg.p_2 entries that mark which video formats fit a pixel limit derived from the
 * viewport. As a listener, the default kind fills in a missing size on the PlaybackState's
 * selected format. As a Task completion listener it hands an Intent to a receiver, and as a
 * Continuation it removes a key from a tracker under that tracker's lock.
 */
package app.jobs;

import android.content.Intent;
import android.graphics.Point;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import me.s0_2;

import pf.l1_2;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

public final class PlayerTask implements ng.i_2, kg.n_2, OnCompleteListener, Continuation {

    /**
     * Chooses the branch in a and invoke; onComplete and then do not read it.
     */
    public final int kind;
    /**
     * Cast to a role-specific type in each method, so a target that does not match the method
     * being called fails with ClassCastException.
     */
    public final Object target;
    public final Object argument;

    public PlayerTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final ImmutableList a(int rendererIndex, l1_2 group, int[] supports) {
        switch (this.kind) {
            case 3:
                kg.i_2 params = (kg.i_2) this.target;
                String label = (String) this.argument;
                Ordering ordering = kg.q_2.k;
                ImmutableList.Builder builder = ImmutableList.builder();
                // One entry per format in the group, with supports read at the same index, so
                // supports must hold at least group.a entries.
                for (int i = 0; i < group.a; i++) {
                    builder.add(new kg.m_2(rendererIndex, group, i, params, supports[i], label));
                }
                return builder.build();
            default:
                kg.i_2 videoParams = (kg.i_2) this.target;
                int[] mixedSupports = (int[]) this.argument;
                Ordering videoOrdering = kg.q_2.k;
                // mixedSupport is looked up per renderer and shared by every format in the group.
                int mixedSupport = mixedSupports[rendererIndex];
                int maxWidth = videoParams.r;
                int maxHeight;
                int pixelLimit;
                // A pixel limit is computed only when both the maximum width and the maximum
                // height are bounded; otherwise the limit stays at MAX_VALUE and every format
                // passes.
                if (maxWidth != Integer.MAX_VALUE && (maxHeight = videoParams.y) != Integer.MAX_VALUE) {
                    pixelLimit = Integer.MAX_VALUE;
                    for (int i = 0; i < group.a; i++) {
                        s0_2 format = group.d[i];
                        int width = format.K;
                        if (width > 0) {
                            int height = format.L;
                            if (height > 0) {
                                int viewportWidth;
                                int viewportHeight;
                                // Swaps the viewport when its orientation differs from the format's.
                                if (videoParams.E && (width > height) != (maxWidth > maxHeight)) {
                                    viewportHeight = maxWidth;
                                    viewportWidth = maxHeight;
                                } else {
                                    viewportWidth = maxWidth;
                                    viewportHeight = maxHeight;
                                }
                                // Cross-multiplies to compare aspect ratios without division:
                                // scaledWidth >= scaledHeight means width/height >=
                                // viewportWidth/viewportHeight, so the point takes the full
                                // viewport width and its height comes from d0_2.g; otherwise it
                                // takes the full viewport height.
                                int scaledWidth = width * viewportHeight;
                                int scaledHeight = height * viewportWidth;
                                Point point;
                                if (scaledWidth >= scaledHeight) {
                                    point = new Point(viewportWidth, ng.d0_2.g(scaledHeight, width));
                                } else {
                                    point = new Point(ng.d0_2.g(scaledWidth, height), viewportHeight);
                                }
                                int formatWidth = format.K;
                                int pixels = formatWidth * height;
                                // The 0.98 factor lets a format fall up to 2% short of the fitted
                                // size; for example point 1280x720 needs width >= 1254 and height
                                // >= 705. Among the formats that qualify, the smallest pixel count
                                // becomes the limit.
                                if (formatWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixels < pixelLimit) {
                                    pixelLimit = pixels;
                                }
                            }
                        }
                    }
                } else {
                    pixelLimit = Integer.MAX_VALUE;
                }
                ImmutableList.Builder videoBuilder = ImmutableList.builder();
                for (int i = 0; i < group.a; i++) {
                    int pixelCount = group.d[i].b();
                    // A format is marked as within the limit when no limit applies, or when its
                    // b() value is known (not -1) and at most the limit.
                    videoBuilder.add(new kg.p_2(rendererIndex, group, i, videoParams, supports[i], mixedSupport, pixelLimit == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= pixelLimit)));
                }
                return videoBuilder.build();
        }
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((CursorSource) obj).getClass();
                return;
            case 1:
                ((CursorSource) obj).getClass();
                return;
            default:
                // The argument must be an og.v_2; its a and b become the rebuilt format's p and q.
                og.v_2 size = (og.v_2) this.argument;
                PlaybackState _this = (PlaybackState) ((CursorSource) obj);
                d9.e_2 selected = _this.selectedFormat;
                if (selected != null) {
                    s0_2 format = (s0_2) selected.b;
                    // Only a format whose L is -1 is rebuilt; the new e_2 replaces the selected
                    // one and keeps its a and c.
                    if (format.L == -1) {
                        me.r0_2 formatBuilder = format.a();
                        formatBuilder.p = size.a;
                        formatBuilder.q = size.b;
                        _this.selectedFormat = new d9.e_2(selected.a, (String) selected.c, new s0_2(formatBuilder));
                    }
                }
                int width = size.a;
                break;
        }
    }

    @Override
    public final void onComplete(Task task) {
        // The task's outcome is not inspected; the receiver gets the Intent whether the task
        // succeeded or failed.
        bl.h_2 receiver = (bl.h_2) this.target;
        Intent intent = (Intent) this.argument;
        int flags = bl.h_2.f;
        receiver.a(intent);
    }

    @Override
    public final Object then(Task task) {
        bl.t_2 tracker = (bl.t_2) this.target;
        String key = (String) this.argument;
        // Removal runs under the tracker's monitor, so it cannot interleave with other code that
        // synchronizes on the same tracker; the same task is returned, so the chain continues with
        // its result.
        synchronized (tracker) {
            tracker.b.remove(key);
        }
        return task;
    }
}
