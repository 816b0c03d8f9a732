package toc;

/** Table of contents view. */
public class TocView {
}
