package download;

/** Manager of the reader downloads. */
public class DownloadManager {
}
