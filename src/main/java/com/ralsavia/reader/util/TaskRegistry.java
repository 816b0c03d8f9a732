package com.ralsavia.reader.util;

import android.os.AsyncTask;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps the started archive tasks, held weakly so the registry never keeps one alive.
 */
public final class TaskRegistry {

    private static final Set<AsyncTask<?, ?, ?>> TASKS = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private TaskRegistry() {
    }

    public static void register(AsyncTask<?, ?, ?> task) {
        TASKS.add(task);
    }
}
