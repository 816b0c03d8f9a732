package category;

import com.ralsavia.paperlitcore.domain.PublicationCategory;

import java.util.ArrayList;

/** The publication categories a screen offers to filter by. */
public class CategoryList extends ArrayList<PublicationCategory> {

    public int count() {
        return size();
    }
}
