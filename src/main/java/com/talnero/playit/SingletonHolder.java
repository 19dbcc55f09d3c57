package com.talnero.playit;

/**
 * Keeps one lazily built instance; the InstanceCreator builds it with the application context on
 * the first get. The argument names the caller, for the log.
 */
public class SingletonHolder<T> {
    private final InstanceCreator creator;
    private volatile T instance;

    public SingletonHolder(InstanceCreator creator) {
        this.creator = creator;
    }

    @SuppressWarnings("unchecked")
    public T get(String caller) {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    Logger.v("SingletonHolder", "create for " + caller);
                    result = (T) creator.create(AppContext.get());
                    instance = result;
                }
            }
        }
        return result;
    }
}
