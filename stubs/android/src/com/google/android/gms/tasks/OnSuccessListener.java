// Stand-in for play-services-tasks' OnSuccessListener, because Google Play services can't run here:
// told the result when the Task succeeds.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
