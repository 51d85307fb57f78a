/*
 * Blank placeholder for the bottom area when no mode is active, sized and colored like the other
 * bottom panels.
 */
import java.awt.Dimension;

import javax.swing.JPanel;

public class ClearPanel extends JPanel {

	public ClearPanel(){
		super();
		this.setBackground(GameConstants.displayPanelColor);
	}
	
	public Dimension getPreferredSize() {return GameConstants.BOTTOM_DIMENSION;}
}
