import javax.swing.ImageIcon;

/**
 * Holds the normal icon and the highlighted icon shown for one tile.
 */
public class IconPair {
    private ImageIcon icon;
    private ImageIcon icon_highlight;

    public IconPair(ImageIcon i1, ImageIcon i2) {
        this.icon = i1;
        this.icon_highlight = i2;
    }

    public ImageIcon getFirst() {
        return this.icon;
    }

    public ImageIcon getHighlight() {
        return this.icon_highlight;
    }
}
