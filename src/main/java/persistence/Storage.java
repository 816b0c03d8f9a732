package persistence;

/** Something that keeps the app's downloaded content on the device. */
public interface Storage {
}
