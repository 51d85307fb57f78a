/*
 * Shows one map square whose fertility picks its icon set, and records a building placed on it in
 * ResourceBank's counts. Mouse movement and clicks are passed to Environment, which decides on
 * highlighting and actions; highlight and unhighlight switch between the two icons of whichever
 * IconPair is current.
 */
import java.awt.Dimension;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.event.MouseInputListener;

public class Tile extends JLabel implements MouseInputListener{
	
	Environment env;
	
	int fertility;
	Building building;
	IconPair myIcons;

	public Building getBuilding() {
		return this.building;
	}

	public Tile(Environment e, int f){
		env = e;
		fertility = f;
		
		// Fertility -6 to -1 gives mountain tiles, 0 a river and 1 to 3 farmland of rising
		// quality; any other value only prints a message.
		switch(fertility){
		case -6:
			myIcons = GameConstants.getTileIcons("mountain6");
			break;
		case -5:
			myIcons = GameConstants.getTileIcons("mountain5");
			break;
		case -4:
			myIcons = GameConstants.getTileIcons("mountain4");
			break;
		case -3:
			myIcons = GameConstants.getTileIcons("mountain3");
			break;
		case -2:
			myIcons = GameConstants.getTileIcons("mountain2");
			break;
		case -1:
			myIcons = GameConstants.getTileIcons("mountain1");
			break;
		case 0:
			myIcons = GameConstants.getTileIcons("river");
			break;
		case 1:
			myIcons = GameConstants.getTileIcons("fertility_low");
			break;
		case 2:
			myIcons = GameConstants.getTileIcons("fertility_med");
			break;
		case 3:
			myIcons = GameConstants.getTileIcons("fertility_high");
			break;
		default:
			System.out.println("Tile fertility " + fertility + " failed");
		}
		
		this.setOpaque(true);
		this.setIcon(myIcons.getFirst());
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
	}
	
	public Dimension getPreferredSize(){
		return new Dimension(65, 65);
	}
	
	/**
	 * Only empty tiles with positive fertility qualify, so mountains and rivers never take a
	 * building.
	 */
	public boolean isBuildable(){
		if(building == null && fertility > 0)
			return true;
		else
			return false;
	}
	
	/**
	 * A wall is refused when stone is below the wall cost, leaving the tile unchanged; no other
	 * building is checked here. Farms are counted by fertility, so fertility 2 gives a medium
	 * farm, and any type not listed falls through to the wall count.
	 */
	public void setBuilding(Building b){
		if(b instanceof Wall && 
				ResourceBank.getStone()<ResourceBank.getWallCost()){
			env.displayMessage("Not enough stone!");
			return;
		}
		building = b;
		building.setFertility(fertility);
		myIcons = building.getIcons();
		this.setIcon(myIcons.getFirst());
		if(building instanceof Hut)
			ResourceBank.addHut();
		else if(building instanceof Farm){
			if(fertility == 3)
				ResourceBank.addHiFarm();
			else if (fertility == 2)
				ResourceBank.addMedFarm();
			else
				ResourceBank.addLowFarm();
		} else if(building instanceof Granary)
			ResourceBank.addGranary();
		else if(building instanceof Pen)
			ResourceBank.addPen();
		else
			ResourceBank.addWall();
	}
	
	public void mouseMoved(MouseEvent e) {
		env.setActiveTile(this);
	}
	
	public void mouseDragged(MouseEvent e) {
	}
	
	public void mouseClicked(MouseEvent e){
		env.tileClicked(this);
	}
	
	public void mouseEntered(MouseEvent e){}
	public void mouseExited(MouseEvent e){}
	public void mousePressed(MouseEvent e) {}
	public void mouseReleased(MouseEvent e){}
	
	public void highlight(){
		this.setIcon(myIcons.getHighlight());
	}
	
	public void unhighlight(){
		this.setIcon(myIcons.getFirst());
	}
}
