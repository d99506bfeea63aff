package com.garnedor.intellinectsschool.intellitestschool.utils.room;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs Room work off the main thread. One thread, so a delete followed by inserts and a read stays in order.
 */
public class AppExecutors {
    private static AppExecutors instance;
    private final Executor diskIO = Executors.newSingleThreadExecutor();

    public static synchronized AppExecutors getInstance() {
        if (instance == null) {
            instance = new AppExecutors();
        }
        return instance;
    }

    public Executor diskIO() {
        return diskIO;
    }
}
