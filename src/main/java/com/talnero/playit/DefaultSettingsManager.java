/*
 * Lazily created singleton whose resetDefaults resets FeatureFlags and then ConfigUtils.
 * ResetRunnable calls it.
 */
package com.talnero.playit;

public class DefaultSettingsManager {

    private static DefaultSettingsManager instance;

    /**
     * Creates the instance on the first call and returns that same object afterward.
     */
    public static DefaultSettingsManager getInstance(){
        if (instance == null){
            instance = new DefaultSettingsManager();
        }
        return instance;
    }

    public void resetDefaults(){
        FeatureFlags.reset();
        ConfigUtils.reset();
    }

}
