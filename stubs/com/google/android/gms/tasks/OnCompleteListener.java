// Stand-in for the Google Play services Task's OnCompleteListener (what ConfigFetchListener
// implements): told when a Task is complete.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
