/*
 * Shows the ten technologies as icon buttons laid out as a tree and turns clicks on them into
 * TechTree purchases. The constructor builds the buttons, places them in a five-by-three grid,
 * sets their enabled state from TechTree.isAvailable and registers the panel with ResourceBank.
 * Each click maps the button's short command to TechTree's full tech name, calls purchase, then
 * calls updateTechs so the buttons match the new flags and point count.
 */
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

//panel displaying the technology the player has available
//contains buttons that are used to purchase the technologies
//upon creation, creates a tree structure of all the tech choices
public class TechTreePanel extends JPanel implements ActionListener{
	
	Environment env;
	/**
	 * Field initializers run before the constructor body, so this resets TechTree's static state
	 * before updateTechs reads it; building a new panel therefore restarts all tech progress.
	 */
	TechTree tree = new TechTree();
	JButton farming;
	JButton artisans;
	JButton food;
	JButton animals;
	JButton irrigation;
	JButton trade;
	JButton food2;
	JButton animals2;
	JButton irrigation2;
	JButton walls;
	
	public TechTreePanel(Environment e){
		env = e;
		// Five rows of three cells, filled left to right, row by row, in add order.
		this.setLayout(new GridLayout(5, 3));
		
		// Each button shows a GameConstants icon with its text centred below it.
		farming = new JButton("Farming",GameConstants.getButtonIcon("t_farm"));
		farming.setVerticalTextPosition(AbstractButton.BOTTOM);
		farming.setHorizontalTextPosition(AbstractButton.CENTER);
		farming.setActionCommand("farming");
		farming.addActionListener(this);
		
		irrigation = new JButton("Irrigation", GameConstants.getButtonIcon("t_irrigation"));
		irrigation.setVerticalTextPosition(AbstractButton.BOTTOM);
		irrigation.setHorizontalTextPosition(AbstractButton.CENTER);
		irrigation.setActionCommand("irrigation");
		irrigation.addActionListener(this);
		
		animals = new JButton("Animal Domestication", 
				GameConstants.getButtonIcon("t_domesticate"));
		animals.setVerticalTextPosition(AbstractButton.BOTTOM);
		animals.setHorizontalTextPosition(AbstractButton.CENTER);
		animals.setActionCommand("animals");
		animals.addActionListener(this);
		
		food = new JButton("Food Storage", GameConstants.getButtonIcon("t_storage"));
		food.setVerticalTextPosition(AbstractButton.BOTTOM);
		food.setHorizontalTextPosition(AbstractButton.CENTER);
		food.setActionCommand("food");
		food.addActionListener(this);
		
		artisans = new JButton("Artisans", GameConstants.getButtonIcon("t_artisans"));
		artisans.setVerticalTextPosition(AbstractButton.BOTTOM);
		artisans.setHorizontalTextPosition(AbstractButton.CENTER);
		artisans.setActionCommand("artisans");
		artisans.addActionListener(this);
		
		irrigation2 = new JButton("Improved Irrigation", 
				GameConstants.getButtonIcon("t_irrigation2"));
		irrigation2.setVerticalTextPosition(AbstractButton.BOTTOM);
		irrigation2.setHorizontalTextPosition(AbstractButton.CENTER);
		irrigation2.setActionCommand("irrigation2");
		irrigation2.addActionListener(this);
		
		walls = new JButton("Fortified Walls", GameConstants.getButtonIcon("t_wall"));
		walls.setVerticalTextPosition(AbstractButton.BOTTOM);
		walls.setHorizontalTextPosition(AbstractButton.CENTER);
		walls.setActionCommand("walls");
		walls.addActionListener(this);

		animals2 = new JButton("Improved Animal Domestication", 
				GameConstants.getButtonIcon("t_domesticate2"));
		animals2.setVerticalTextPosition(AbstractButton.BOTTOM);
		animals2.setHorizontalTextPosition(AbstractButton.CENTER);
		animals2.setActionCommand("animals2");
		animals2.addActionListener(this);
		
		food2 = new JButton("Improved Food Storage", 
				GameConstants.getButtonIcon("t_storage2"));
		food2.setVerticalTextPosition(AbstractButton.BOTTOM);
		food2.setHorizontalTextPosition(AbstractButton.CENTER);
		food2.setActionCommand("food2");
		food2.addActionListener(this);

		trade = new JButton("Trade", 
				GameConstants.getButtonIcon("t_trade"));
		trade.setVerticalTextPosition(AbstractButton.BOTTOM);
		trade.setHorizontalTextPosition(AbstractButton.CENTER);
		trade.setActionCommand("trade");
		trade.addActionListener(this);
		
		// Blank labels fill empty cells so that columns show tree depth: farming alone in the
		// first column on the third row, its four children in the second column, and the
		// follow-ups in the third, with walls placed just under improved irrigation since both
		// follow irrigation.
		add(new JLabel());
		add(irrigation);
		add(irrigation2);
		
		add(new JLabel());
		add(new JLabel());
		add(walls);
		
		add(farming);
		add(animals);
		add(animals2);
		
		add(new JLabel());
		add(food);
		add(food2);
		
		add(new JLabel());
		add(artisans);
		add(trade);
		
		// The field initializer left the points at 0, so every button starts disabled here.
		updateTechs();
		
		ResourceBank.setTechTreePanel(this);
	}
	
	/**
	 * Polls every availability flag instead of tracking changes, so this single call brings all
	 * buttons up to date after anything changes flags or points.
	 */
	public void updateTechs(){
		farming.setEnabled(TechTree.isAvailable("farming"));
		irrigation.setEnabled(TechTree.isAvailable("irrigation"));
		animals.setEnabled(TechTree.isAvailable("animal domestication"));
		food.setEnabled(TechTree.isAvailable("food storage"));
		artisans.setEnabled(TechTree.isAvailable("artisans"));
		irrigation2.setEnabled(TechTree.isAvailable("improved irrigation"));
		walls.setEnabled(TechTree.isAvailable("fortified walls"));
		animals2.setEnabled(TechTree.isAvailable("improved animals"));
		food2.setEnabled(TechTree.isAvailable("improved storage"));
		trade.setEnabled(TechTree.isAvailable("trade"));
	}
	
	/**
	 * Commands are short forms set in the constructor and each is translated to the exact name
	 * TechTree matches, for example animals2 to improved animals; a command with no match skips
	 * purchase but still refreshes.
	 */
	public void actionPerformed(ActionEvent e){
		if(e.getActionCommand() == "farming"){
			TechTree.purchase("farming");
		} else if(e.getActionCommand() == "irrigation") {
			TechTree.purchase("irrigation");
		} else if(e.getActionCommand() == "animals") {
			TechTree.purchase("animal domestication");
		} else if(e.getActionCommand() == "food") {
			TechTree.purchase("food storage");
		} else if(e.getActionCommand() == "artisans") {
			TechTree.purchase("artisans");
		} else if(e.getActionCommand() == "irrigation2") {
			TechTree.purchase("improved irrigation");
		} else if(e.getActionCommand() == "walls") {
			TechTree.purchase("fortified walls");
		} else if(e.getActionCommand() == "animals2") {
			TechTree.purchase("improved animals");
		} else if(e.getActionCommand() == "food2") {
			TechTree.purchase("improved storage");
		} else if(e.getActionCommand() == "trade") {
			TechTree.purchase("trade");
		}
		updateTechs();
	}
	
	public Dimension getPreferredSize(){
		return GameConstants.LEFT_DIMENSION;
	}
}
