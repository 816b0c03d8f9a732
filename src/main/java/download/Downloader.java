package download;

import app.provider.LayoutProvider;
import persistence.Storage;

/**
 * Keeps the downloaded issues on the device; it is itself the storage its issue rows use.
 */
public class Downloader implements LayoutProvider {

    @Override
    public Storage provide() {
        return this;
    }
}
