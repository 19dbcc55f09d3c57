package com.talnero.playit;

/**
 * A source of local content, as a LoaderFactory builds it.
 */
public interface ContentLoader {
}
