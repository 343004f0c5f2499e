/*
 * Pending sign-in result tied to an API client. kind is stored but never read here. When the
 * result fails, BasePendingResult calls createFailedResult, which wraps the failing Status in a
 * SignInResult whose first value is null.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import googlesignin.SignInResult;

/**
 * The shrinker's name for a pending result that is given its sign-in result right away
 * (GMS PendingResults' immediate result); kind is kept as given.
 */
public final class y_2 extends BasePendingResult<SignInResult> {
    public final int kind;

    public y_2(GoogleApiClient apiClient, int kind) {
        super(apiClient);
        this.kind = kind;
    }

    @Override
    protected SignInResult createFailedResult(Status status) {
        return new SignInResult(null, status);
    }
}
