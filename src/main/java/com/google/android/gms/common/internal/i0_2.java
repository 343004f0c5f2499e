/*
 * Bridges a PendingResult to a Task. As the result's status listener, it completes the
 * TaskCompletionSource exactly once: with the converted result on success, or with an exception
 * built from the failing Status otherwise.
 */
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.TimeUnit;

/**
 * The shrinker's name for the status listener that turns a pending result into a Task (as GMS
 * PendingResultUtil.toTask does): on success the converted result completes the task, otherwise
 * the task fails with the status as an ApiException.
 */
public final class i0_2 implements PendingResult.StatusListener {
    private final PendingResult pendingResult;
    private final TaskCompletionSource taskCompletionSource;
    private final PendingResultUtil.ResultConverter converter;

    public i0_2(PendingResult pendingResult, TaskCompletionSource taskCompletionSource, PendingResultUtil.ResultConverter converter) {
        this.pendingResult = pendingResult;
        this.taskCompletionSource = taskCompletionSource;
        this.converter = converter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onComplete(Status status) {
        if (status.isSuccess()) {
            // A zero wait is enough because a status listener is called only once the result is
            // ready, so await returns it without blocking.
            Result result = pendingResult.await(0L, TimeUnit.MILLISECONDS);
            // The converter's return value becomes the task's result unchanged. If it returns
            // null, the task completes with null.
            taskCompletionSource.setResult(converter.convert(result));
            return;
        }
        // fromStatus gives an ApiException, or a ResolvableApiException when the status carries a
        // resolution.
        taskCompletionSource.setException(ApiExceptionUtil.fromStatus(status));
    }
}
