package home;

/** The home's publication pages, as HomePagerAdapter looks them up. */
public final class PublicationsPageFragment {

    /** A home page that shows the selected publication in a home template. */
    public interface PublicationPageFragment {

        /**
         * Shows the home of the given template (see TemplatePageFragment for which one is native).
         */
        void showTemplate(int template);
    }

    private PublicationsPageFragment() {
    }
}
