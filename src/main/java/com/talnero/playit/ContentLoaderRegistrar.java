/*
 * Static helper that hands a LoaderFactory to LoaderRegistry.register.
 */
package com.talnero.playit;

public class ContentLoaderRegistrar extends LoaderRegistry {
    public static void registerFactory(LoaderFactory creator) {
        LoaderRegistry.register(creator);
    }
}
