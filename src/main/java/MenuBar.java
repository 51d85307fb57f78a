/*
 * Builds a File menu holding Quit and an empty Options menu, and listens to Quit itself to exit
 * the program.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class MenuBar extends JMenuBar implements ActionListener {
    public MenuBar(Environment env) {
        JMenu fileMenu = new JMenu("File");
        JMenuItem quitItem = new JMenuItem("Quit");
        quitItem.setActionCommand("quit");
        quitItem.addActionListener(this);
        fileMenu.add(quitItem);
        this.add(fileMenu);

        JMenu optionMenu = new JMenu("Options");
        this.add(optionMenu);
    }

    /**
     * Handle the quit menu item
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        String command = e.getActionCommand();
        // Only the command set on the Quit item exits; anything else is ignored.
        if (command.equals("quit"))
            System.exit(0);
    }
}
