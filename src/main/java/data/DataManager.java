package data;

/** Manager of the app data. */
public class DataManager {
}
