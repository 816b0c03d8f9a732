/*
 * Wraps the newsstand section of the configuration. String getters each read one key, the two
 * issue flags read JSON booleans with fixed defaults, and setData also copies the "templates"
 * array into a list that getTemplates serves.
 */
package app.config;

import androidx.annotation.Nullable;

import com.ralsavia.reader.util.JsonConfiguration;

import java.util.ArrayList;
import java.util.List;

import strings.StringTools;

import org.json.JSONArray;
import org.json.JSONException;

public class IssuesConfiguration extends JsonConfiguration<IssuesConfiguration>
{
    private ArrayList<String> templates;

    public IssuesConfiguration() {
        templates = new ArrayList<String>();
    }

    public String getIssueVariantPagesUrl() {
        return getStringForKey("issueVariantPagesUrl");
    }

    public String getWebStoreUrl() {
        return getStringForKey("webStoreUrl");
    }

    public boolean isIssuePriceHidden() {
        Object value = getObjectForKey("hidesIssuePrice");
        // Only a real boolean counts, so a missing key or a string such as "true" gives false.
        if (value != null && value instanceof Boolean) {
            return (Boolean)value;
        }
        return false;
    }

    public boolean hasIssueDownloadAuthorization() {
        // Needs the key to be present and its value to be non-empty.
        return hasKey("issueDownloadAuthorization") &&
                !StringTools.isEmpty(getStringForKey("issueDownloadAuthorization"));
    }

    public boolean isIssuePreviewEnabled() {
        Object value = getObjectForKey("issuePreviewEnabled");
        if (value != null && value instanceof Boolean) {
            return (Boolean)value;
        }
        // Preview defaults to true when the key is missing or not a boolean, unlike the price
        // flag.
        return true;
    }

    @Override
    public IssuesConfiguration setData(String data) {
        // The parent parses first so getObjectForKey sees the new data. Templates are appended
        // without clearing, so a second setData on the same instance adds to the earlier ones. A
        // non-array value is ignored, and elements that cannot be read as strings are skipped.
        IssuesConfiguration config = super.setData(data);

        Object value = getObjectForKey("templates");
        if (value != null && !StringTools.isEmpty(value.toString())) {
            if (value instanceof JSONArray) {
                JSONArray array = (JSONArray)value;
                for (int i = 0; i < array.length(); i++) {
                    try {
                        templates.add(array.getString(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return config;
    }

    public String getIssueDownloadAuthorization() {
        return getStringForKey("issueDownloadAuthorization");
    }

    public String getPublicationsCategoriesUrl() {
        return getStringForKey("publicationsCategoriesUrl");
    }

    public String getIssuesUrl() {
        return getStringForKey("issuesUrl");
    }

    public String getIssuesPagesUrl() {
        return getStringForKey("issuesPagesUrl");
    }

    @Nullable
    public MultimediaContentsLabels getMultimediaContentsLabels() {
        // A new labels object is built on each call; null when the key is absent.
        MultimediaContentsLabels labels = null;
        if (hasKey("multimediaContentsLabels")) {
            labels = new MultimediaContentsLabels();
            labels.setData(getStringForKey("multimediaContentsLabels"));
        }
        return labels;
    }

    public String getMyIssuesUrl() {
        return getStringForKey("myIssuesUrl");
    }

    public String getVariantAssetsUrl() {
        return getStringForKey("variantAssetsUrl");
    }

    public String getPublicationsUrl() {
        return getStringForKey("publicationsUrl");
    }

    public String getSearchUrl() {
        return getStringForKey("searchUrl");
    }

    public List<String> getTemplates() {
        // Returns the field itself, so changes made by a caller show up here.
        return templates;
    }
}
