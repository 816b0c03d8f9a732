package web;

/** View of a web module. */
public class WebModuleView {
}
