/*
 * Maps publication and issue ids to an issue file path relative to the archive root, through one
 * shared instance.
 */
package app.paths;

import java.io.IOException;

/**
 * Gives the archive-relative path of an issue's file.
 */
public class IssuePathResolver {

    private static final IssuePathResolver INSTANCE = new IssuePathResolver();

    public static IssuePathResolver getInstance() {
        return INSTANCE;
    }

    /**
     * files/<publicationId>_<issueId>.pdf.
     */
    public String resolvePath(String publicationId, String issueId, boolean create) throws IOException {
        // For example, publication p1 and issue 42 give files/p1_42.pdf.
        return "files/" + publicationId + "_" + issueId + ".pdf";
    }
}
