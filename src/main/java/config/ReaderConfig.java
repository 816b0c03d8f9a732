package config;

/** Configuration of the PDF reader. */
public class ReaderConfig {
}
