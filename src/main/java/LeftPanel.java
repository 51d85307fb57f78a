/*
 * An empty panel keeping the environment, sized by the shared left-side dimension constant.
 */
import java.awt.Dimension;

import javax.swing.JPanel;

public class LeftPanel extends JPanel {
    Environment env;

    public LeftPanel(Environment env) {
        this.env = env;
    }

    @Override
    public Dimension getPreferredSize() {
        return GameConstants.LEFT_DIMENSION;
    }
}
