package pages;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** Makes the home's pages: one per descriptor of the map, in descriptor order, with its arguments. */
public class PageFactory {

    private final HashMap<PageDescriptor, Bundle> arguments;
    private final List<PageDescriptor> descriptors;

    public PageFactory(HashMap<PageDescriptor, Bundle> arguments) {
        this.arguments = arguments;
        this.descriptors = new ArrayList<>(arguments.keySet());
        Collections.sort(descriptors);
    }

    public PageDescriptor getDescriptor(int position) {
        return descriptors.get(position);
    }

    /** A new page for the position, given a copy of its arguments. */
    public PageFragment createFragment(int position) {
        PageDescriptor descriptor = getDescriptor(position);
        PageFragment page;
        switch (descriptor) {
            case CATEGORIES:
                page = new CategoriesPageFragment();
                break;
            case ISSUES:
                page = new IssuesPageFragment();
                break;
            default:
                page = new TemplatePageFragment();
                break;
        }
        Bundle pageArguments = arguments.get(descriptor);
        page.setArguments(pageArguments == null ? new Bundle() : new Bundle(pageArguments));
        return page;
    }
}
