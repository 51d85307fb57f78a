/*
 * Shows one row of five building buttons in the bottom display area. A click turns the button's
 * action command into a new Building through GameConstants.buildingInstance and passes it to
 * Environment.toggleBuilding. That call selects the building, or deselects it if it is already
 * selected. Farm, granary, pen and wall start disabled and are handed to TechTree, so at first
 * only the hut can be chosen.
 */
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JPanel;

public class BuildPanel extends JPanel implements ActionListener {
	
	/**
	 * Shared Environment that receives building selections and error messages.
	 */
	Environment env;
	
	JButton hut;
	JButton farm;
	JButton granary;
	JButton pen;
	JButton wall;

	public BuildPanel(Environment env){
		this.env = env;
		this.setBackground(GameConstants.displayPanelColor);
		// One row of five equal cells, filled left to right in the order the buttons are added
		// below.
		setLayout(new GridLayout(1,5));
		
		//The farm/granary/pen/wall buttons are handed to TechTree so it can enable them later.

		hut = new JButton("Hut",GameConstants.getButtonIcon("hut"));
		// Centers the icon and puts the text under it; the other four buttons repeat this setup.
		hut.setHorizontalAlignment(JButton.CENTER);
		hut.setVerticalTextPosition(AbstractButton.BOTTOM);
		hut.setHorizontalTextPosition(AbstractButton.CENTER);
		// The action command must be a key that GameConstants.buildingInstance recognizes, or no
		// Building is made.
		hut.setActionCommand("hut");
		hut.addActionListener(this);
		this.add(hut);

		// The icon key is field, because the key farm returns the villager image instead.
		farm = new JButton("Farm",GameConstants.getButtonIcon("field"));
		farm.setHorizontalAlignment(JButton.CENTER);
		farm.setVerticalTextPosition(AbstractButton.BOTTOM);
		farm.setHorizontalTextPosition(AbstractButton.CENTER);
		farm.setActionCommand("farm");
		farm.addActionListener(this);
		this.add(farm);
		TechTree.setFarmButton(farm);
		farm.setEnabled(false); //Until the correct technologies are made, farms are blocked.

		granary = new JButton("Granary",GameConstants.getButtonIcon("granary"));
		granary.setHorizontalAlignment(JButton.CENTER);
		granary.setVerticalTextPosition(AbstractButton.BOTTOM);
		granary.setHorizontalTextPosition(AbstractButton.CENTER);
		granary.setActionCommand("granary");
		granary.addActionListener(this);
		this.add(granary);
		TechTree.setGranaryButton(granary);
		granary.setEnabled(false); //Until the correct technologies are made, granaries are blocked.

		pen = new JButton("Pen",GameConstants.getButtonIcon("goat"));
		pen.setHorizontalAlignment(JButton.CENTER);
		pen.setVerticalTextPosition(AbstractButton.BOTTOM);
		pen.setHorizontalTextPosition(AbstractButton.CENTER);
		pen.setActionCommand("pen");
		pen.addActionListener(this);
		this.add(pen);
		TechTree.setPenButton(pen);
		pen.setEnabled(false); //Until the correct technologies are made, pens are blocked.

		wall = new JButton("Wall",GameConstants.getButtonIcon("wall"));
		wall.setHorizontalAlignment(JButton.CENTER);
		wall.setVerticalTextPosition(AbstractButton.BOTTOM);
		wall.setHorizontalTextPosition(AbstractButton.CENTER);
		wall.setActionCommand("wall");
		wall.addActionListener(this);
		this.add(wall);
		TechTree.setWallButton(wall);
		wall.setEnabled(false); //Until the correct technologies are made, walls are blocked. 
	}
	
	public void actionPerformed(ActionEvent event){
		// Any exception from making or toggling the building is caught here and written to the
		// message log instead of leaving the event handler.
		try{
			Building building = GameConstants.buildingInstance(event.getActionCommand());
			env.toggleBuilding(building);
		} catch (Exception e){
			env.displayMessage("Something went wrong in buildPanel: " + e);
		}
	}
	
	public Dimension getPreferredSize() {return GameConstants.BOTTOM_DIMENSION;}

}
