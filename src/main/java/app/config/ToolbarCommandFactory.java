package app.config;

import android.content.Context;

import com.ralsavia.paperlitcore.configuration.ToolbarCommand;
import com.ralsavia.reader.util.JsonConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import strings.StringTools;

/**
 * Builds a screen's toolbar from its section's "toolbar" array of command types.
 */
public class ToolbarCommandFactory {

    /**
     * One command per non-empty string of "toolbar", in order; none when the key is missing.
     */
    public static List<ToolbarCommand> createDefault(JsonConfiguration section) {
        List<ToolbarCommand> commands = new ArrayList<>();
        Object toolbar = section.getObjectForKey("toolbar");
        if (toolbar instanceof JSONArray) {
            JSONArray types = (JSONArray) toolbar;
            for (int i = 0; i < types.length(); i++) {
                String type = types.optString(i, "");
                if (!StringTools.isEmpty(type)) {
                    commands.add(new ToolbarCommand(type));
                }
            }
        }
        return commands;
    }

    /**
     * As createDefault, but "search" is kept only when the configuration has a search URL.
     */
    public static List<ToolbarCommand> create(Context context, AppConfiguration configuration,
                                              JsonConfiguration section) {
        List<ToolbarCommand> commands = new ArrayList<>();
        for (ToolbarCommand command : createDefault(section)) {
            if (!"search".equals(command.getType()) || !StringTools.isEmpty(configuration.getSearchUrl())) {
                commands.add(command);
            }
        }
        return commands;
    }
}
