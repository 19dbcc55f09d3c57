// Stand-in for the Google Play services Task that a Remote Config fetch returns, under the tree's
// name: it is already complete when handed out, and a listener hears of it at once.
package com.talnero.playit;

public class ConfigTask<T> {
    private final boolean successful;

    ConfigTask(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public ConfigTask<T> addOnCompleteListener(ConfigCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
