/*
 * Runs ArchivedIssueLoaderTask against files laid out under the app's archive folder and checks
 * both the PPIssue it passes to its callback and which files remain afterwards. layOut writes the
 * same info JSON into four paths per issue, under info, issues, network and files, and load
 * executes the task and polls until it has finished and delivered a result.
 */
package archive;

import android.os.AsyncTask;

import com.ralsavia.reader.model.PPArchivedIssue;
import com.ralsavia.reader.model.issue.PPIssue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.archiving.ArchiveRepository;
import app.download.ArchivedIssueLoaderTask;
import testing.TestSupport;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ArchivedIssueLoaderTaskTest {

    private static File file(String path) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "archive/" + path);
    }

    private static List<String> layOut(String id) throws Exception {
        List<String> paths = List.of("info/" + id + ".json", "issues/p1/" + id + "/pages/1.jpg",
                "network/p1/" + id + "/cache", "files/p1_" + id + ".pdf");
        for (String path : paths) {
            file(path).getParentFile().mkdirs();
            // Every path, not just the info file, gets the issue JSON as its content.
            Files.write(file(path).toPath(), new PPArchivedIssue(id, id, "p1", "Issue " + id, "2024-01-05", true).toJson().toString().getBytes());
        }
        return paths;
    }

    private static List<PPIssue> load(String id) {
        List<PPIssue> results = Collections.synchronizedList(new ArrayList<>());
        ArchivedIssueLoaderTask task = new ArchivedIssueLoaderTask(new ArchiveRepository(), "p1", id, results::add);
        task.execute();
        // Waits for both FINISHED and a result; a null result still adds one element, so an
        // unknown issue also ends the wait.
        TestSupport.waitFor(() -> task.getStatus() == AsyncTask.Status.FINISHED && !results.isEmpty());
        return results;
    }

    @Test
    public void loadingMapsTheIssueAndRemovesOnlyItsFiles() throws Exception {
        layOut("a");
        List<String> kept = layOut("b");
        List<PPIssue> results = load("a");
        PPIssue issue = results.get(0);
        assertEquals(List.of(1, "p1", "a", "Issue a", "2024-01-05"),
                List.of(results.size(), issue.getPublicationId(), issue.getIssueId(), issue.getName(), issue.getDate()));
        // The issues/p1/a and network/p1/a folders themselves are expected gone, not only the
        // files inside them.
        assertExist(false, List.of("info/a.json", "files/p1_a.pdf", "issues/p1/a", "network/p1/a"));
        // Issue b has the same publication p1, so this checks that only a's files go.
        assertExist(true, kept);
    }

    @Test
    public void anUnknownIssueGivesNull() throws Exception {
        List<String> kept = layOut("a");
        List<PPIssue> results = load("x");
        // An unknown id still calls back once, with null, and deletes nothing.
        assertEquals(Collections.singletonList(null), results);
        assertExist(true, kept);
    }

    private static void assertExist(boolean exist, List<String> paths) {
        for (String path : paths) {
            assertEquals(path, exist, file(path).exists());
        }
    }
}
