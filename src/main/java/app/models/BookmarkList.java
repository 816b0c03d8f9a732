package app.models;

import java.util.ArrayList;

/** The bookmarked issues, in the order they were stored. */
public class BookmarkList extends ArrayList<BookmarkIssue> {
}
