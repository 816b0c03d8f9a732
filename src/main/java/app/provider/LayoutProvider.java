package app.provider;

import persistence.Storage;

/**
 * A storage that hands its rows the storage their issues live in; a storage that keeps them itself
 * returns itself.
 */
public interface LayoutProvider extends Storage {

    Storage provide();
}
