package download;

/** Download state handed with a selected publication to an issue list view. */
public class DownloadInfo {}
