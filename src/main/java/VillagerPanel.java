/*
 * Shows buttons that assign villagers to hunting, farming or crafting, next to labels counting
 * villagers in each job and how many are free. Each click calls the matching ResourceBank assign
 * method, and refreshLabels then reads the new counts back from ResourceBank. The farm and craft
 * buttons start disabled and are handed to TechTree. The available and building labels are handed
 * to ResourceBank, so those classes can change them later.
 */
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class VillagerPanel extends JPanel implements ActionListener{
	
	Environment env;
	JButton hunt;
	JButton farm;
	JButton craft;
	
	JLabel infoLabel;
	JLabel huntLabel;
	JLabel farmLabel;
	JLabel buildLabel;
	JLabel craftLabel;
	
	public VillagerPanel(Environment env){
		this.env = env;
		
		this.setBackground(GameConstants.displayPanelColor);
		// Four columns: the hunt, farm and craft buttons, then the stacked text panel.
		this.setLayout(new GridLayout(1, 4));
		
		hunt = new JButton("Hunt and Gather", GameConstants.getButtonIcon("hunt"));
		hunt.setHorizontalAlignment(SwingConstants.CENTER);
		hunt.setVerticalTextPosition(SwingConstants.BOTTOM);
		hunt.setHorizontalTextPosition(SwingConstants.CENTER);
		hunt.setActionCommand("hunt");
		hunt.addActionListener(this);
		
		this.add(hunt);
		
		farm = new JButton("Farm", GameConstants.getButtonIcon("farm"));
		farm.setHorizontalAlignment(SwingConstants.CENTER);
		farm.setVerticalTextPosition(SwingConstants.BOTTOM);
		farm.setHorizontalTextPosition(SwingConstants.CENTER);
		farm.setActionCommand("farm");
		farm.addActionListener(this);
		
		this.add(farm);
		// TechTree keeps this button reference, and the button is disabled here, so farming can
		// only be assigned once other code enables it.
		TechTree.setAssignFarmerButton(farm);
		farm.setEnabled(false);
		
		craft = new JButton("Craft", GameConstants.getButtonIcon("craft"));
		craft.setHorizontalAlignment(SwingConstants.CENTER);
		craft.setVerticalTextPosition(SwingConstants.BOTTOM);
		craft.setHorizontalTextPosition(SwingConstants.CENTER);
		craft.setActionCommand("craft");
		craft.addActionListener(this);
		
		this.add(craft);
		TechTree.setCraftButton(craft);
		craft.setEnabled(false);
		
		
		JPanel textPanel = new JPanel(new GridLayout(5, 1));
		// HTML lets the hunt label break onto two lines within its narrow grid row.
		huntLabel = new JLabel("<html>" + "Hunting and" + "<br>" + "Gathering: " + ResourceBank.getHuntingVillagers());
		farmLabel = new JLabel("Farming: " + ResourceBank.getFarmingVillagers());
		craftLabel = new JLabel("Crafting: " + ResourceBank.getCraftingVillagers());
		buildLabel = new JLabel("Building: "+ ResourceBank.getBuildingVillagers());
		
		huntLabel.setHorizontalAlignment(SwingConstants.LEFT);
		farmLabel.setHorizontalAlignment(SwingConstants.LEFT);
		craftLabel.setHorizontalAlignment(SwingConstants.LEFT);
		buildLabel.setHorizontalAlignment(SwingConstants.LEFT);
		infoLabel = new JLabel();
		
		
		infoLabel.setHorizontalAlignment(SwingConstants.CENTER);
		// Starting text of all villagers free; refreshLabels replaces it with the live counts from
		// ResourceBank.
		infoLabel.setText("Available: " + ResourceBank.getStartingVillagers() + "/" + ResourceBank.getStartingVillagers());
		
		textPanel.add(huntLabel);
		textPanel.add(farmLabel);
		textPanel.add(craftLabel);
		textPanel.add(buildLabel);
		textPanel.add(infoLabel);
		
		this.add(textPanel);
		
		ResourceBank.setAssignedLabel(infoLabel); // for updating
		ResourceBank.setBuildingLabel(buildLabel);
		
	}
	
	public void actionPerformed(ActionEvent e){
		if(e.getActionCommand() == "hunt"){
			ResourceBank.assignHunter();
		}
		else if(e.getActionCommand() == "craft"){
			ResourceBank.assignCrafter();
		}
		else if(e.getActionCommand() == "farm"){
			ResourceBank.assignFarmer();
		}
		
		// Runs after every click, even if the command matched none of the three jobs.
		refreshLabels();
	}
	
	/**
	 * Rebuilds the text of the hunt, craft, farm and available labels from ResourceBank. The
	 * building label is not set here; it is only handed to ResourceBank in the constructor.
	 */
	public void refreshLabels(){
		huntLabel.setText("<html>" + "Hunting and" + "<br>" + "Gathering: " + ResourceBank.getHuntingVillagers());
		craftLabel.setText("Crafting: " + ResourceBank.getCraftingVillagers());
		farmLabel.setText("Farming: " + ResourceBank.getFarmingVillagers());
		infoLabel.setText("Available: " + ResourceBank.getAvailableVillagers() + "/" + ResourceBank.getVillagers());
	}
	
	/**
	 * Same fixed size as TradePanel, taken from GameConstants.BOTTOM_DIMENSION.
	 */
	public Dimension getPreferredSize(){
		return GameConstants.BOTTOM_DIMENSION;
	}

}
