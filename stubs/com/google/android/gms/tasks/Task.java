// Stand-in for the Play services task (not served here): a task that is already complete, so a
// listener added to it is called at once.
package com.google.android.gms.tasks;

public class Task<T> {

    /**
     * Calls the listener at once on the caller's thread. The Play services Task calls it only
     * after the task completes, on the main thread.
     */
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
