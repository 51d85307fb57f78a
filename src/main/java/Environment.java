/*
 * Sits between the game's panels: it owns the bottom sub-panels, the grid and tech tree views and
 * the message log, and it tracks tile highlighting and building placement. Panels get this object
 * in their constructors and call back into it; for example, BuildPanel calls toggleBuilding and
 * tile clicks arrive in tileClicked. After construction the host must call setLeftPanel,
 * setDisplayPanel and setMessageArea, and setSideBar before endGame, because those fields are used
 * without null checks. The bottom area always shows exactly one sub-panel, chosen by displayMode.
 */
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

 public class Environment {	
	 //display
	JScrollPane messageArea;
	JTextArea messageLabel;
	JPanel clearPanel;
	BuildPanel buildPanel;
	VillagerPanel villagerPanel;
	TradePanel tradePanel;
	JPanel leftPanel;
	JPanel techTreePanel;
	JPanel gridDisplayPanel;
	/**
	 * Records which view is in leftPanel; false matches the grid that setLeftPanel puts there
	 * first.
	 */
	boolean techTreeDisplayed = false;
	JPanel sideBar;
	 
	/**
	 * highlightActiveTile starts true and nothing in this class assigns it afterwards.
	 */
	public boolean inHighlightMode(){
		return highlightActiveTile; 
	}
	 
	public boolean inBuildMode(){
		return buildMode;
	}
	
	public void setSideBar(JPanel sideBar){
		this.sideBar = sideBar;
	}
	
	public void setLeftPanel(JPanel leftPanel){
		 this.leftPanel = leftPanel;
		 // The grid is the first content, matching techTreeDisplayed starting false; validate then
		 // lays out the new child.
		 this.leftPanel.add(gridDisplayPanel);
		 this.leftPanel.validate();
	 }
	 
	public void setDisplayPanel(JPanel displayPanel){
		this.displayPanel = displayPanel;
		// Starts the bottom area on the clear panel and records DISPLAY_CLEAR, so the first toggle
		// of any mode enters that mode instead of leaving it.
		this.displayPanel.add(clearPanel); //Default panel
		displayMode = GameConstants.DISPLAY_CLEAR;
	}
	
	public void setMessageArea(JScrollPane panel){
		messageArea = panel;
		messageLabel = new JTextArea();
		messageLabel.setRows(2);
		messageArea.setViewportView(messageLabel);
		// Works only because messageLabel now exists; any displayMessage call before
		// setMessageArea dereferences a null field.
		displayMessage("Successfully initialized the message label");
	}
	
	public void displayMessage(String message){
		// Every entry starts with a newline, so the log's first line stays blank and the newest
		// message is at the bottom.
		messageLabel.append("\n" + message);
	}
	
	/**
	 * Each sub-panel is created once here; later mode switches reuse these same instances.
	 */
	public Environment(){
		//Set up the panels
		clearPanel = new ClearPanel();
		villagerPanel = new VillagerPanel(this);
		buildPanel = new BuildPanel(this);
		tradePanel = new TradePanel(this);
		gridDisplayPanel = new GridDisplayPanel(this);
		techTreePanel = new TechTreePanel(this);
	}
	
	//This section deals with tiles

	public void setActiveTile(Tile activeTile){
		//Check if the tile should highlight things
		if(highlightActiveTile){
			//But first, if the old tile was the target of some highlighting
			//Dehighlight it
			if(this.activeTile!=null){
				// The old tile is unhighlighted before the field is replaced, because after
				// reassignment nothing refers to it anymore.
				this.activeTile.unhighlight();
			}
		}
		//Now do our highlighting and change the active tile.
		this.activeTile = activeTile;
		// A null argument is allowed: the old tile is unhighlighted and nothing new is
		// highlighted.
		if(highlightActiveTile && this.activeTile!=null){
			this.activeTile.highlight();
		}
	}

	/**
	 * Acts only in build mode on a buildable tile; all other clicks are ignored without a message.
	 */
	public void tileClicked(Tile tile){
		if(inBuildMode()){
			if(tile.isBuildable()){ //Check to see if the tile is blank
				// Placing needs a free villager; with zero available, the tile is left as it is
				// and a message is shown.
				if(ResourceBank.getAvailableVillagers() > 0){ //if villagers are available
					// Places the selection stored by the last toggleBuilding call.
					tile.setBuilding(buildType); //Build on the tile
					if(tile.getBuilding() == buildType) //A refused wall takes no builder
						ResourceBank.assignBuilder(); //Deactivate a VP
				} else {
					displayMessage("No available villagers!");
				}
			}
		}
	}
	
	/**
	 * Choosing the same building twice turns placement off, and choosing a different one switches
	 * the selection. buildMode is checked first, so buildType is compared only after an earlier
	 * call has set it. Example: farm then farm leaves buildMode false; farm then hut keeps it true
	 * with hut selected.
	 */
	public void toggleBuilding(Building buildType){
		//If this is already the current mode, turn off build mode.
		if(buildMode && this.buildType.equals(buildType)){
			buildMode = false;
			displayMessage("Building unselected");
		} else {
			buildMode = true;
			this.buildType = buildType;
			displayMessage("Building selected: " + buildType);
		}
	}
	
	//This section deals with modes and the display panel
	JPanel displayPanel;
	//Display Panel states
	int displayMode;

	
	/**
	 * All three mode toggles follow one pattern: entering a mode replaces whatever was shown, and
	 * toggling the current mode returns to DISPLAY_CLEAR.
	 */
	public void toggleBuildMode(){
		if(displayMode != GameConstants.DISPLAY_BUILD){
			displayMessage("Putting it into build display mode");
			displayMode = GameConstants.DISPLAY_BUILD;
		}  else {
			// Leaving the build display also ends placement, so tile clicks stop building once the
			// build buttons are hidden.
			buildMode = false;
			displayMessage("Taking it out of build display mode");
			displayMode = GameConstants.DISPLAY_CLEAR;
		}	
		updateDisplayPanel();
	}
	
	public void toggleVillagerMode(){
		if(displayMode != GameConstants.DISPLAY_VILLAGER){
			displayMessage("Putting it into villager display mode");
			displayMode = GameConstants.DISPLAY_VILLAGER;
		} else {
			displayMessage("Taking it out of villager display mode");
			displayMode = GameConstants.DISPLAY_CLEAR;
		}		
		updateDisplayPanel();
	}
	
	public void toggleTradeMode(){
		if(displayMode != GameConstants.DISPLAY_TRADE){
			displayMessage("Putting it into trade display mode");
			displayMode = GameConstants.DISPLAY_TRADE;
		}  else {
			displayMessage("Taking it out of trade display mode");
			displayMode = GameConstants.DISPLAY_CLEAR;
		}	
		updateDisplayPanel();
	}
	
	public void toggleTechTree(){
		// The left area is emptied before the other view is added, so only one of grid and tech
		// tree is ever present; validate and repaint then lay it out and redraw it.
		leftPanel.removeAll();
		if(techTreeDisplayed){
			techTreeDisplayed = false;
			leftPanel.add(gridDisplayPanel);
			leftPanel.validate();
			leftPanel.repaint();
			displayMessage("Turning off the tech tree");
		} else {
			techTreeDisplayed = true;
			leftPanel.add(techTreePanel);
			leftPanel.validate();
			leftPanel.repaint();
			displayMessage("Turning the tech tree on");
		}
	}
	
	public void updateDisplayPanel(){
		
		// Any bottom-panel change first switches the left area back to the grid if the tech tree
		// is showing.
		if(techTreeDisplayed) toggleTechTree();
		displayPanel.removeAll();
		switch(displayMode){
			case GameConstants.DISPLAY_VILLAGER:
				displayPanel.add(villagerPanel);
				// Refreshes the villager labels on every switch into this mode.
				villagerPanel.refreshLabels();
				break;
			case GameConstants.DISPLAY_BUILD:
				displayPanel.add(buildPanel);
				break;
			case GameConstants.DISPLAY_TRADE:
				displayPanel.add(tradePanel);
				break;
			default:
				displayPanel.add(clearPanel);
				break;
		}
		// Swing does not lay out again after removeAll and add on its own; validate and repaint
		// make the new child appear.
		displayPanel.validate();
		displayPanel.repaint();
	}

	//These are modes that the environment can be in. 
	boolean highlightActiveTile = true; //Whether active tile is highlighted
	 
	/**
	 * True while a building is selected for placing; toggleBuilding sets and clears it, and
	 * toggleBuildMode clears it.
	 */
	boolean buildMode = false;
	 
	/**
	 * Has meaning only while buildMode is true; it keeps its last value after deselection.
	 */
	Building buildType; //What type of building to build(if in buildMode) 
	
	/**
	 * Starts null, which setActiveTile treats as no tile.
	 */
	Tile activeTile = null;

	/**
	 * Only hides the side bar; if setSideBar was never called this throws NullPointerException.
	 */
	public void endGame() {
		System.out.println("ending game");
		sideBar.setVisible(false);
		
	}	 
}
