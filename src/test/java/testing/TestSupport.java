package testing;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import standin.FileServer;

import static org.junit.Assert.fail;

/** Shared test steps: the stand-in server over files a test writes, and waiting on the main looper. */
public final class TestSupport {

    private TestSupport() {}

    /**
     * Serves the given files (path, content, path, content...) from a new folder and points the
     * app's ralsavia.server setting at it. Each char is written as one byte (ISO-8859-1), so an
     * image's bytes can be served.
     */
    public static FileServer serve(String... pathsAndContents) throws IOException {
        File folder = Files.createTempDirectory("server").toFile();
        for (int i = 0; i < pathsAndContents.length; i += 2) {
            File file = new File(folder, pathsAndContents[i]);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), pathsAndContents[i + 1].getBytes(StandardCharsets.ISO_8859_1));
        }
        FileServer server = new FileServer(folder, 0);
        System.setProperty("ralsavia.server", server.getUrl());
        return server;
    }

    /** Runs the main looper until the condition holds, letting background work finish. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached");
    }
}
