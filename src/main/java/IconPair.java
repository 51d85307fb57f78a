/*
 * Holds two icons, a plain one and a highlight one, set at construction and only read afterwards.
 */
import javax.swing.ImageIcon;

public class IconPair {
    private ImageIcon icon;
    private ImageIcon icon_highlight;

    public IconPair(ImageIcon icon, ImageIcon highlight) {
        this.icon = icon;
        this.icon_highlight = highlight;
    }

    public ImageIcon getFirst() {
        return this.icon;
    }

    public ImageIcon getHighlight() {
        return this.icon_highlight;
    }
}
