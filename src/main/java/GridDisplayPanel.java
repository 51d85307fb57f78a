/*
 * Stacks a new Grid above a BottomPanel in a border layout and registers that bottom panel with
 * the environment as its display panel.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

public class GridDisplayPanel extends JPanel {
    Environment env;
    Grid grid;
    BottomPanel bottomPanel;

    public GridDisplayPanel(Environment env) {
        this.env = env;
        this.grid = new Grid(env);
        this.bottomPanel = new BottomPanel();
        env.setDisplayPanel(bottomPanel);

        this.setLayout(new BorderLayout());
        this.add(grid, BorderLayout.NORTH);
        this.add(bottomPanel, BorderLayout.CENTER);
    }

    @Override
    public Dimension getPreferredSize() {
        // Same size constant that LeftPanel reports.
        return GameConstants.LEFT_DIMENSION;
    }
}
