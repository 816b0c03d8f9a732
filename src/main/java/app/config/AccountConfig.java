/*
 * Reads account settings from JSON: plain URL and text values come straight from keys, while
 * setData also parses a "forms" array into FormConfig objects keyed by their names. Whether the
 * account feature is enabled is derived from the "enabledTypes" array rather than from a stored
 * flag.
 */
package app.config;

import app.util.StringUtils;

import com.ralsavia.reader.util.JsonConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountConfig extends JsonConfig<AccountConfig> {

    /**
     * Filled only by setData and never emptied, so forms from an earlier setData call stay unless
     * a later form has the same name.
     */
    private Map<String, FormConfig>forms;

    public AccountConfig() {
        forms = new HashMap<>();
    }

    public String getDeletionRequestUrl() {
        return getStringForKey("deletionRequestUrl");
    }

    public String getDeletionWarningText() {
        return getStringForKey("deletionWarningText");
    }

    public String getFormUrl(String name) {
        FormConfig config = getForm(name);
        // An unknown form name gives an empty string, not null.
        return config != null ? config.getUrl() : "";
    }

    @Override
    public boolean isEnabled() {
        // Enabled means at least one type is listed: ["email"] gives true, while [] or a missing
        // key gives false.
        return getEnabledTypes().size() > 0;
    }

    public FormConfig getForm(String name) {
        return forms.get(name);
    }

    public List<String> getEnabledTypes() {
        List<String> result = new ArrayList<>();

        Object enabledTypes = getObjectForKey("enabledTypes");
        if (enabledTypes != null && !StringUtils.isEmpty(enabledTypes.toString())) {
            // Any non-array value, such as a plain string, yields an empty list.
            if (enabledTypes instanceof JSONArray) {
                JSONArray activeTypes = (JSONArray) enabledTypes;
                for (int i = 0; i < activeTypes.length(); i++) {
                    try {
                        result.add(activeTypes.getString(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    public String getLoginUrl() {
        return getStringForKey("loginUrl");
    }

    public String getLogoutUrl() {
        return getStringForKey("logoutUrl");
    }

    public String getSyncUrl() {
        return getStringForKey("syncUrl");
    }

    public String getTransactionsUrl() { return getStringForKey("transactionsUrl"); }

    @Override
    public AccountConfig setData(String data) {
        // The parent must parse the data first so getObjectForKey below reads the new values.
        AccountConfig result = super.setData(data);

        Object formlist = getObjectForKey("forms");
        if (formlist != null && !StringUtils.isEmpty(formlist.toString())) {
            if (formlist instanceof JSONArray) {
                JSONArray formArray = (JSONArray) formlist;
                for (int i = 0; i < formArray.length(); i++) {
                    try {
                        JSONObject form = formArray.getJSONObject(i);
                        FormConfig config = new FormConfig().setData(form.toString());
                        // If two forms share a name, the later one in the array replaces the
                        // earlier.
                        forms.put(config.getName(), config);
                    } catch (JSONException e) {
                        // A malformed entry is skipped, and later forms are still parsed.
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }
}
