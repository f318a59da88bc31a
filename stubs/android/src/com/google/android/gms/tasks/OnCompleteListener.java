// Stand-in for play-services-tasks' OnCompleteListener, because Google Play services can't run here:
// told when the Task completes, successfully or not.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
