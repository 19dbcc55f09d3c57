/*
 * Keeps a process-wide list of content-loader factories. Registration is synchronized, skips null,
 * and adds a factory only once, judged by equals.
 */
package com.talnero.playit;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the registered content-loader factories.
 */
public class LoaderRegistry {
    private static final List<LoaderFactory> factories = new ArrayList<LoaderFactory>();

    public static synchronized void register(LoaderFactory factory) {
        if (factory != null && !factories.contains(factory)) {
            factories.add(factory);
        }
    }
}
