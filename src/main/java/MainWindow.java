import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class MainWindow extends JPanel {
    public MainWindow() {
        // The environment is built first because every panel below is given it.
        Environment env = new Environment();  // Create environment for the game.
        MenuBar menuBar = new MenuBar(env);  // Create menu bar for the game.
        LeftPanel leftPanel = new LeftPanel(env);  // Create panel for the left side.
        RightPanel rightPanel = new RightPanel(env);  // Create panel for the right side.
        env.setLeftPanel(leftPanel);
        // The instance is not kept: the constructor only resets the static fields, so any new
        // ResourceBank restarts the game state.
        new ResourceBank(env);  // Create the central resource bank for the game.
        ResourceBank.updateUI();  // The side bar was built before the bank reset: show the new state.

        this.setLayout(new BorderLayout());
        this.add(menuBar, BorderLayout.NORTH);
        this.add(leftPanel, BorderLayout.WEST);
        this.add(rightPanel, BorderLayout.EAST);

        // Message area
        JScrollPane messageArea = new JScrollPane();
        this.add(messageArea, BorderLayout.SOUTH);
        // The environment writes game messages into this scroll pane.
        env.setMessageArea(messageArea);
    }
}
