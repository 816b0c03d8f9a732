package app.usecases;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralsavia.paperlitsp.SPApplication;

import org.json.JSONArray;
import org.json.JSONException;

import app.models.BookmarkIssue;
import app.models.BookmarkList;

/** Keeps the bookmarks on the device: a JSON array under "list" in the preferences "bookmarks". */
public class BookmarkRepository {

    private static final String PREFERENCES = "bookmarks";
    private static final String KEY = "list";

    private SharedPreferences preferences() {
        return SPApplication.getInstance().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** The stored bookmarks; empty when none are stored or the text is no JSON array. */
    public BookmarkList loadBookmarks() {
        BookmarkList bookmarks = new BookmarkList();
        try {
            JSONArray array = new JSONArray(preferences().getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                bookmarks.add(BookmarkIssue.fromJson(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            bookmarks.clear();
        }
        return bookmarks;
    }

    /** Writes the list in place of the stored one. */
    public void saveBookmarks(BookmarkList bookmarks) {
        JSONArray array = new JSONArray();
        try {
            for (BookmarkIssue bookmark : bookmarks) {
                array.put(bookmark.toJson());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        preferences().edit().putString(KEY, array.toString()).commit();
    }

    /** Removes the bookmark (same issue and publication names) from storage. */
    public void deleteBookmark(BookmarkIssue bookmark) {
        BookmarkList bookmarks = loadBookmarks();
        if (bookmarks.remove(bookmark)) {
            saveBookmarks(bookmarks);
        }
    }
}
