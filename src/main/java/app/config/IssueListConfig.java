package app.config;

/** The configuration of a screen's issue list, handed to the list's rows. */
public interface IssueListConfig {
}
