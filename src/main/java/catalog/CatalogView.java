package catalog;

/** View of the publication catalog. */
public class CatalogView {
}
