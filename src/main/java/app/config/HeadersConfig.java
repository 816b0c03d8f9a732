package app.config;

import com.ralsavia.reader.util.JsonConfiguration;

import java.util.ArrayList;

/**
 * The "headers" section: "enabled" and the list "headers" of items.
 */
public class HeadersConfig extends JsonConfiguration<HeadersConfig> {

    private ArrayList<HeaderItem> headers = new ArrayList<>();

    @Override
    public HeadersConfig setData(String data) {
        HeadersConfig result = super.setData(data);
        headers = getListForKey("headers", HeaderItem::new);
        return result;
    }

    public boolean hasHeaders() {
        return !headers.isEmpty();
    }

    /** The same list on every call. */
    public ArrayList<HeaderItem> getHeaders() {
        return headers;
    }
}
