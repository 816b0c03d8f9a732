package app.issues;

/** Source of the issues of the my-issues screen, injected into MyIssuesFragment. */
public class IssueRepository {}
