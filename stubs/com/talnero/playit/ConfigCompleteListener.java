// Stand-in for the Google Play services Task's OnCompleteListener (what ConfigFetchListener
// implements): told when a ConfigTask is complete.
package com.talnero.playit;

public interface ConfigCompleteListener<T> {
    void onComplete(ConfigTask<T> task);
}
