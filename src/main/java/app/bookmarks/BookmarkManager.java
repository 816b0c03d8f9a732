package app.bookmarks;

import java.util.ArrayList;
import java.util.Locale;

import app.models.BookmarkIssue;
import app.models.BookmarkList;
import app.usecases.BookmarkRepository;

/**
 * Answers which issues are bookmarked; every call reads the stored bookmarks afresh.
 */
public class BookmarkManager {

    private static BookmarkManager instance;

    private final BookmarkRepository repository = new BookmarkRepository();

    public static synchronized BookmarkManager getInstance() {
        if (instance == null) {
            instance = new BookmarkManager();
        }
        return instance;
    }

    public BookmarkList getBookmarks() {
        return repository.loadBookmarks();
    }

    /**
     * The bookmarks of the named publications (all bookmarks when publicationNames is null) whose
     * title or issue name contains filter, ignoring case (no filtering when filter is null).
     */
    public BookmarkList findBookmarks(ArrayList<String> publicationNames, String filter) {
        BookmarkList found = new BookmarkList();
        String text = filter == null ? null : filter.toLowerCase(Locale.ROOT);
        for (BookmarkIssue bookmark : getBookmarks()) {
            if (publicationNames != null && !publicationNames.contains(bookmark.getPublicationName())) {
                continue;
            }
            if (text != null && !contains(bookmark.getTitle(), text) && !contains(bookmark.getIssueName(), text)) {
                continue;
            }
            found.add(bookmark);
        }
        return found;
    }

    private static boolean contains(String value, String lowerCaseText) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(lowerCaseText);
    }
}
