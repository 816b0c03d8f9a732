package web;

/** Web module. */
public class WebModule {
}
