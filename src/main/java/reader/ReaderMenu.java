package reader;

/** Menu of the reader; it has no injected fields. */
public class ReaderMenu {
}
