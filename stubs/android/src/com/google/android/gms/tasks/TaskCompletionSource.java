// Stand-in for play-services-tasks' TaskCompletionSource, because Google Play services can't run
// here: the way the other stand-ins complete the Task they hand out.
package com.google.android.gms.tasks;

public final class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        if (!task.complete(result, null)) throw new IllegalStateException("Task is already complete");
    }

    public void setException(Exception e) {
        if (e == null) throw new NullPointerException("exception");
        if (!task.complete(null, e)) throw new IllegalStateException("Task is already complete");
    }
}
