/*
 * Holds one list of publications for a screen, fixed when the store is created.
 */
package app.data;

import com.ralsavia.paperlitcore.domain.Publication;

import java.util.ArrayList;
import java.util.List;

/** The publications a screen offers to choose from. */
public class PublicationStore {

    private final List<Publication> publications;

    public PublicationStore(List<Publication> publications) {
        // A null argument becomes an empty list, so getPublications never returns null.
        this.publications = publications == null ? new ArrayList<>() : publications;
    }

    public List<Publication> getPublications() {
        return publications;
    }
}
