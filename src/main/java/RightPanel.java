import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

//panel that exists on the right side of the frame, displays resource counts
//and command buttons
public class RightPanel extends JPanel implements ActionListener{

	Environment env;
	JButton villager;
	JButton build;
	JButton trade;
	JButton tech;
	
	public RightPanel(Environment e) {
		env = e;
		env.setSideBar(this);
		
		setBackground(GameConstants.displayPanelColor);
		// Twelve single-column rows hold the six counters and buttons, one spacer and End Turn, so
		// adding a component means changing the row count.
		this.setLayout(new GridLayout(12,1));
		
		//initialize the label that will count the number of turns, set it as the
		//turn counter in ResourceBank
		JLabel turn = new JLabel("Turns Left: " + ResourceBank.getStartingTurns());
		turn.setHorizontalAlignment(JLabel.CENTER);
		add(turn);
		ResourceBank.setTurnCounter(turn);
				
		//initialize the progress bar that will display predicted food at the end of 
		//the turn. display the inital value
		JProgressBar foodBar = new JProgressBar(0, 100);
		// The label shows the starting food and villager counts, while the bar value below is
		// computed from the current bank state.
		foodBar.setString("Food: " + ResourceBank.getStartingFood() + "/" + 
				ResourceBank.getStartingVillagers());
		foodBar.setStringPainted(true);
		int value;
		if(ResourceBank.getVillagers() == 0){
			value = 0;
		} else {
			// Bar value is the predicted food as a percentage of villagers fed, using integer
			// division, e.g. 7 food for 10 villagers gives 70; the zero-villager check avoids
			// dividing by zero.
			value = 100 * ResourceBank.predictedFood() / ResourceBank.getVillagers();
		}
		foodBar.setValue(value);
		add(foodBar);
		ResourceBank.setFoodBar(foodBar);
		
		//stored food label, initialze and set it as the counter in ResourceBank
		JLabel storedFood = new JLabel("Stored Food: " + ResourceBank.getStoredFood());
		storedFood.setHorizontalAlignment(JLabel.CENTER);
		add(storedFood);
		ResourceBank.setStoredFoodCounter(storedFood);
		
		//progress bar that displays current population/max popultaion. displays initial value
		JProgressBar popBar = new JProgressBar(0, 100);
		popBar.setString("Population: " + ResourceBank.getVillagers() + "/" 
				+ ResourceBank.getPopCapacity());
		popBar.setStringPainted(true);
		if(ResourceBank.getPopCapacity() == 0){
			value = 0;
		} else {
			// Same percentage rule for population, e.g. 3 villagers of capacity 4 gives 75; zero
			// capacity shows an empty bar.
			value = 100 * ResourceBank.getVillagers() / ResourceBank.getPopCapacity();
		}
		popBar.setValue(value);
		add(popBar);
		ResourceBank.setPopBar(popBar);
		
		//set up the stone count label and set the element in ResourceBank
		JLabel stone = new JLabel("Stone: " + ResourceBank.getStone());
		stone.setHorizontalAlignment(JLabel.CENTER);
		add(stone);
		ResourceBank.setStoneCounter(stone);
		
		//set up the trinket count label and set the element in ResourceBank
		JLabel trinkets = new JLabel("Trinkets: " + ResourceBank.getTrinkets());
		trinkets.setHorizontalAlignment(JLabel.CENTER);
		add(trinkets);
		ResourceBank.setTrinketCounter(trinkets);
		
		//button
		villager = new JButton("Villager");
		villager.setHorizontalAlignment(JButton.CENTER);
		villager.setActionCommand("villager");
		villager.addActionListener(this);
		add(villager);
		
		//button
		build = new JButton("Build");
		build.setHorizontalAlignment(JButton.CENTER);
		build.setActionCommand("build");
		build.addActionListener(this);
		add(build);		
		
		//button
		trade = new JButton("Trade");
		trade.setHorizontalAlignment(JButton.CENTER);
		trade.setActionCommand("trade");
		trade.addActionListener(this);
		add(trade);
		
		//pass the Trade button to TechTree for later
		TechTree.setTradeButton(trade);
		// Trade stays disabled until the trade technology is bought.
		trade.setEnabled(false);
				
		//button
		tech = new JButton("Technology");
		tech.setHorizontalAlignment(JButton.CENTER);
		tech.setActionCommand("tech");
		tech.addActionListener(this);
		add(tech);
		
		// Empty label fills one slot of the 12-row grid, leaving a gap before the End Turn button.
		add(new JLabel());
		
		//button
		JButton endTurn = new JButton("End Turn");
		endTurn.setHorizontalAlignment(JButton.CENTER);
		endTurn.setBackground(Color.red);
		endTurn.setActionCommand("end turn");
		endTurn.addActionListener(this);
		add(endTurn);
		
	}
	
	/**
	 * Commands must match the strings given to setActionCommand in the constructor; unknown
	 * commands are ignored.
	 */
	public void actionPerformed(ActionEvent e){
		if(e.getActionCommand().equals("build")){
			env.toggleBuildMode();
		} 
		else if(e.getActionCommand().equals("villager")){
			env.toggleVillagerMode();
		} 
		else if(e.getActionCommand().equals("trade")){
			env.toggleTradeMode();
		} 
		else if(e.getActionCommand().equals("tech")){
			env.toggleTechTree();
		} 
		else if(e.getActionCommand().equals("end turn")){
			ResourceBank.endTurn();
		}
	}

	public Dimension getPreferredSize(){
		return new Dimension(200,710);
	}	
}
