package archive;

/** View of the archive of downloaded issues. */
public class ArchiveView {
}
