package com.ralsavia.reader.util;

import java.io.File;

import app.storage.IssueStorage;

/**
 * Empties and removes archive directories given by their paths relative to the storage.
 */
public class PathCleaner {

    private final IssueStorage storage;

    public PathCleaner(IssueStorage storage) {
        this.storage = storage;
    }

    /**
     * Deletes everything inside the directory, keeping the directory itself.
     */
    public void clear(String path) {
        File[] children = storage.getFile(path).listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
    }

    /**
     * Deletes the file or (empty) directory itself.
     */
    public void delete(String path) {
        storage.getFile(path).delete();
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
