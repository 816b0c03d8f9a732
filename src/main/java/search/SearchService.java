package search;

/** Search service of the reader. */
public class SearchService {
}
