package app.paths;

import java.io.File;
import java.io.IOException;

import app.storage.IssueStorage;

/**
 * Gives the archive-relative path of an issue's file.
 */
public class IssuePathResolver {

    private static final IssuePathResolver INSTANCE = new IssuePathResolver();

    public static IssuePathResolver getInstance() {
        return INSTANCE;
    }

    /**
     * files/<publicationId>_<issueId>.pdf; create makes its directory, failing with IOException.
     */
    public String resolvePath(String publicationId, String issueId, boolean create) throws IOException {
        String path = "files/" + publicationId + "_" + issueId + ".pdf";
        if (create) {
            File dir = IssueStorage.getInstance().getFile(path).getParentFile();
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
        }
        return path;
    }
}
