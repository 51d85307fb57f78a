/*
 * Starts the program with a small menu frame of three stacked buttons, all handled by one
 * actionPerformed keyed on action commands. New Game hides the menu, opens the main game frame
 * around a new MainWindow, then shows the intro dialog. Load Game only opens a file chooser and
 * prints the chosen file name, and Exit ends the process. The frames are static fields so the
 * handler can reach the menu frame that main created.
 */
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class Driver extends JPanel implements ActionListener{
	static JFrame startupFrame;
	static JFrame mainFrame;

	public Driver(){
		//Layout!
		this.setLayout(new GridLayout(3,1));
		JButton newGameButt = new JButton("New Game");
		newGameButt.setActionCommand("newGame");
		newGameButt.addActionListener(this);
		JButton loadGameButt = new JButton("Load Game");
		loadGameButt.setActionCommand("loadGame");
		loadGameButt.addActionListener(this);
		JButton exitButt = new JButton("Exit");
		exitButt.setActionCommand("exitGame");
		exitButt.addActionListener(this);
		this.add(newGameButt);
		this.add(loadGameButt);
		this.add(exitButt);
		
	}

	public void actionPerformed(ActionEvent event){
		if(event.getActionCommand().equals("newGame")){
			startupFrame.setVisible(false);
			mainFrame = new JFrame("Attack of the Hittites");
			mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			mainFrame.setContentPane(new MainWindow());
			mainFrame.pack();
			mainFrame.setVisible(true); 		
			// Runs after the frame is visible so the modal dialog appears over the game window.
			GameConstants.showStartupDialog(mainFrame);
		}
		else if(event.getActionCommand().equals("loadGame")){
			JFileChooser chooser = new JFileChooser();
			//Don't actually do anything until save/load has been written
			int value = chooser.showOpenDialog(this);
			// Cancelling or an error in the chooser does nothing.
			if(value == JFileChooser.APPROVE_OPTION){
				System.out.println("User selected the file \"" + chooser.getSelectedFile().getName() + "\"" );
			}
		}
		else if(event.getActionCommand().equals("exitGame")){
			System.exit(0); //0 code means that it exited successfully
		}
	}
	
	public Dimension getPreferredSize(){
		// pack uses this 300 by 300 size, so each of the three grid rows gets about 100 pixels.
		return new Dimension(300,300);
	}
	
	 /**
     * Shows the startup menu.
     */
    public static void main(String[] args) throws Exception { 
    	startupFrame = new JFrame("Attack of the Hittites");
		startupFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		startupFrame.setContentPane(new Driver());
		startupFrame.pack();
		startupFrame.setVisible(true); 
    }
}
