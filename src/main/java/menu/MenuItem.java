package menu;

import java.io.Serializable;

/**
 * An entry of the account menu: its title and icon, either a drawable resource or an image URL
 * (each may be null).
 */
public class MenuItem implements Serializable {

    private final Integer iconResId;
    private final String imageUrl;
    private final String title;

    public MenuItem(Integer iconResId, String imageUrl, String title) {
        this.iconResId = iconResId;
        this.imageUrl = imageUrl;
        this.title = title;
    }

    public Integer getIconResId() {
        return iconResId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }
}
