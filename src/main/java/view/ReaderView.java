package view;

/** A way of showing one issue in the reader. */
public interface ReaderView {

    /** Shows the issue at the given page (0 = first page). */
    void open(int page);
}
