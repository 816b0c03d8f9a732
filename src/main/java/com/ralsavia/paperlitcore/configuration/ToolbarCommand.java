package com.ralsavia.paperlitcore.configuration;

/**
 * One toolbar button of a screen, named by its type (e.g. "search", "share").
 */
public class ToolbarCommand {

    private final String type;

    public ToolbarCommand(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
