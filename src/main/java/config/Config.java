package config;

/** Reader configuration. */
public class Config {
}
