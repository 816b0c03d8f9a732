package web;

/** Adapter of the web modules. */
public class WebModuleAdapter {
}
