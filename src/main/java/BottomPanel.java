/*
 * Empty panel whose only job is to report the shared bottom-area preferred size.
 */
import java.awt.Dimension;

import javax.swing.JPanel;

public class BottomPanel extends JPanel{
	public Dimension getPreferredSize() {return GameConstants.BOTTOM_DIMENSION;}
}
