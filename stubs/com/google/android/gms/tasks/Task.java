// Stand-in for the Google Play services Task that a Remote Config fetch returns: it is already
// complete when handed out, and a listener hears of it at once.
package com.google.android.gms.tasks;

public class Task<T> {
    private final boolean successful;

    public Task(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
