// Stand-in for play-services-tasks' OnFailureListener, because Google Play services can't run here:
// told the exception when the Task fails.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
