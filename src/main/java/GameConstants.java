/*
 * Holds the game's shared constants and asset lookups: display-mode codes, panel sizes and color,
 * the intro dialog, and every image, each loaded into a static field. Lookups go by string key
 * through getTileIcons (a normal and a highlighted tile image), getButtonIcon (one button image)
 * and buildingInstance (a new Building). Each lookup is a chain of exact, case-sensitive
 * comparisons that prints a note and returns null for an unknown key. The images are static
 * fields, so they all load together when the class is first initialized, and every later lookup
 * returns the same shared objects.
 */
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class GameConstants {
	
	//Display Panel states
	final static int DISPLAY_CLEAR = 0; 
	/**
	 * Codes for Environment.displayMode. They are case labels in Environment.updateDisplayPanel,
	 * so they must stay distinct compile-time constants; any other value falls to that switch's
	 * clear-panel default.
	 */
	final static int DISPLAY_VILLAGER = 1;
	final static int DISPLAY_BUILD = 2;
	final static int DISPLAY_TRADE = 3;
	
	/**
	 * Preferred size shared by BottomPanel, BuildPanel and ClearPanel, so the bottom area stays
	 * 650 by 180 pixels whichever sub-panel Environment swaps in.
	 */
	final static Dimension BOTTOM_DIMENSION = new Dimension(650,180);
	 /**
	  * Same 650-pixel width as BOTTOM_DIMENSION, with a height of 710.
	  */
	 final static Dimension LEFT_DIMENSION = new Dimension(650,710);
	 /**
	  * Brown background (red 128, green 73, blue 8) given to BuildPanel and ClearPanel so the
	  * swapped panels match.
	  */
	 final static Color displayPanelColor = new Color(128, 73, 8);
	
	/**
	 * The text starts with <html>, so JOptionPane renders it as HTML and each <br> breaks the
	 * line; the dialog is modal and blocks the caller until it is closed.
	 */
	public static void showStartupDialog(JFrame frame){
		JOptionPane.showMessageDialog(frame, "<html>You now control a population of<br>hunter-gatherers. Build a wall before<br>time runs out or your population will<br>be over-run!");
	}
	
	
	//Paths
	private static final String landPath = "images/land/";
	//Land/plain
	private static final IconPair fertility_low = new IconPair(new ImageIcon(landPath + "fertility_low.jpg"),
			new ImageIcon(landPath + "fertility_low_highlight.jpg"));
	/**
	 * Each IconPair holds a tile's normal image and its highlighted image. The paths are relative,
	 * so they are resolved against the directory the program is started from.
	 */
	private static final IconPair fertility_med = new IconPair(new ImageIcon(landPath + "fertility_med.jpg"),
			new ImageIcon(landPath + "fertiltiy_med_highlight.jpg"));
	private static final IconPair fertility_high = new IconPair(new ImageIcon(landPath + "fertility_high.jpg"),
			new ImageIcon(landPath + "fertiltiy_high_highlight.jpg"));
	//Buildings
	private static final String buildingPath = "images/buildings/";
	//Farms
	private static final IconPair crop_high = new IconPair(new ImageIcon(buildingPath + "fields/crop_high.jpg"),
			new ImageIcon(buildingPath + "fields/crop_high_highlight.jpg"));
	/**
	 * Field images at three levels, which Farm.setFertility picks by the keys crop_low, crop_med
	 * and crop_high.
	 */
	private static final IconPair crop_med = new IconPair(new ImageIcon(buildingPath + "fields/crop_med.jpg"),
			new ImageIcon(buildingPath + "fields/crop_med_highlight.jpg"));
	private static final IconPair crop_low = new IconPair(new ImageIcon(buildingPath + "fields/crop_low.jpg"),
			new ImageIcon(buildingPath + "fields/crop_low_highlight.jpg"));
	//Goats
	private static final IconPair goat_high = new IconPair(new ImageIcon(buildingPath + "animal_pens/goat_high.jpg"),
			new ImageIcon(buildingPath + "animal_pens/goat_high_highlight.jpg"));
	/**
	 * Pen images at three levels, reached by the keys goat_low, goat_med and goat_high.
	 */
	private static final IconPair goat_med = new IconPair(new ImageIcon(buildingPath + "animal_pens/goat_med.jpg"),
			new ImageIcon(buildingPath + "animal_pens/goat_med_highlight.jpg"));
	private static final IconPair goat_low = new IconPair(new ImageIcon(buildingPath + "animal_pens/goat_low.jpg"),
			new ImageIcon(buildingPath + "animal_pens/goat_low_highlight.jpg"));
	//Camels
	private static final IconPair camel_high = new IconPair(new ImageIcon(buildingPath + "animal_pens/camel_high.jpg"),
			new ImageIcon(buildingPath + "animal_pens/camel_high_highlight.jpg"));
	private static final IconPair camel_med = new IconPair(new ImageIcon(buildingPath + "animal_pens/camel_med.jpg"),
			new ImageIcon(buildingPath + "animal_pens/camel_med_highlight.jpg"));
	private static final IconPair camel_low = new IconPair(new ImageIcon(buildingPath + "animal_pens/camel_low.jpg"),
			new ImageIcon(buildingPath + "animal_pens/camel_low_highlight.jpg"));
	
	//Huts
	private static final IconPair hut_high = new IconPair(new ImageIcon(buildingPath + "huts/hut_high.jpg"),
			new ImageIcon(buildingPath + "huts/hut_high_highlight.jpg"));
	/**
	 * Hut images at three levels, keyed hut_low, hut_med and hut_high.
	 */
	private static final IconPair hut_med = new IconPair(new ImageIcon(buildingPath + "huts/hut_med.jpg"),
			new ImageIcon(buildingPath + "huts/hut_med_highlight.jpg"));
	private static final IconPair hut_low = new IconPair(new ImageIcon(buildingPath + "huts/hut_low.jpg"),
			new ImageIcon(buildingPath + "huts/hut_low_highlight.jpg"));
	//Granaries
	private static final IconPair granary_high = new IconPair(new ImageIcon(buildingPath + "granaries/granary_high.jpg"),
			new ImageIcon(buildingPath + "granaries/granary_high_highlight.jpg"));
	/**
	 * Granary images, which Granary.setFertility picks for fertility 1, 2 and 3.
	 */
	private static final IconPair granary_med = new IconPair(new ImageIcon(buildingPath + "granaries/granary_med.jpg"),
			new ImageIcon(buildingPath + "granaries/granary_med_highlight.jpg"));
	private static final IconPair granary_low = new IconPair(new ImageIcon(buildingPath + "granaries/granary_low.jpg"),
			new ImageIcon(buildingPath + "granaries/granary_low_highlight.jpg"));
	//Wall
	private static final IconPair wall_icons = new IconPair(new ImageIcon(buildingPath + "wall/wall.jpg"),
			new ImageIcon(buildingPath + "wall/wall_highlight.jpg"));
	//Mountains
	private static final String mountainPath = "images/mountain/";
	/**
	 * The mountain and river pairs use one file for both states, so highlighting such a tile
	 * leaves its look unchanged.
	 */
	private static final IconPair mountain1 = new IconPair(new ImageIcon(mountainPath + "mountain_1.jpg"),
			new ImageIcon(mountainPath + "mountain_1.jpg"));
	private static final IconPair mountain2 = new IconPair(new ImageIcon(mountainPath + "mountain_2.jpg"),
			new ImageIcon(mountainPath + "mountain_2.jpg"));
	private static final IconPair mountain3 = new IconPair(new ImageIcon(mountainPath + "mountain_3.jpg"),
			new ImageIcon(mountainPath + "mountain_3.jpg"));
	private static final IconPair mountain4 = new IconPair(new ImageIcon(mountainPath + "mountain_4.jpg"),
			new ImageIcon(mountainPath + "mountain_4.jpg"));
	private static final IconPair mountain5 = new IconPair(new ImageIcon(mountainPath + "mountain_5.jpg"),
			new ImageIcon(mountainPath + "mountain_5.jpg"));
	private static final IconPair mountain6 = new IconPair(new ImageIcon(mountainPath + "mountain_6.jpg"),
			new ImageIcon(mountainPath + "mountain_6.jpg"));
	//River
	private static final IconPair river = new IconPair(new ImageIcon(landPath + "river.jpg"),
			new ImageIcon(landPath + "river.jpg"));

	/**
	 * Walks the chain until a key matches exactly. For example, "crop_med" returns the crop_med
	 * pair, while "Crop_med" matches nothing. A null name throws NullPointerException at the first
	 * comparison, because equals is called on the argument.
	 */
	public static IconPair getTileIcons(String iconName){
		if(iconName.equals("fertility_low")) 
			return fertility_low;
		else if(iconName.equals("fertility_med")) 
			return fertility_med;
		else if(iconName.equals("fertility_high"))
			return fertility_high;
		else if(iconName.equals("crop_high"))
			return crop_high;
		else if(iconName.equals("crop_med"))
			return crop_med;
		else if(iconName.equals("crop_low"))
			return crop_low;
		else if(iconName.equals("granary_high"))
			return granary_high;
		else if(iconName.equals("granary_med"))
			return granary_med;
		else if(iconName.equals("granary_low"))
			return granary_low;
		else if(iconName.equals("hut_high"))
			return hut_high;
		else if(iconName.equals("hut_med"))
			return hut_med;
		else if(iconName.equals("hut_low"))
			return hut_low;
		else if(iconName.equals("goat_high"))
			return goat_high;
		else if(iconName.equals("goat_med"))
			return goat_med;
		else if(iconName.equals("goat_low"))
			return goat_low;
		else if(iconName.equals("wall"))
			return wall_icons;
		else if(iconName.equals("river"))
			return river;
		else if(iconName.equals("mountain1"))
			return mountain1;
		else if(iconName.equals("mountain2"))
			return mountain2;
		else if(iconName.equals("mountain3"))
			return mountain3;
		else if(iconName.equals("mountain4"))
			return mountain4;
		else if(iconName.equals("mountain5"))
			return mountain5;
		else if(iconName.equals("mountain6"))
			return mountain6;
		else
			System.out.println("Iconname \"" + iconName + "\" unknown");
		// Reached only after every comparison failed and the unknown name was printed, so callers
		// must handle a null icon.
		return null;

	}

	/**
	 * Villager button images, looked up by the keys hunt, farm and craft.
	 */
	private static final String villagerPath = "images/buttons/villager/";
	//Villager Buttons
	private static final ImageIcon hunt_and_gather = new ImageIcon(villagerPath + "mammoth.png");
	private static final ImageIcon farm = new ImageIcon(villagerPath + "farm.png");
	private static final ImageIcon craft = new ImageIcon(villagerPath + "craft.png");


	/**
	 * Build button images. The key farm returns the villager image, and the build farm image is
	 * under field, the key BuildPanel uses for its Farm button; the Pen button likewise uses goat.
	 */
	private static final String buildPath = "images/buttons/build/";
	private static final ImageIcon hut = new ImageIcon(buildPath + "hut.png");
	private static final ImageIcon field = new ImageIcon(buildPath + "farm.png");
	private static final ImageIcon granary = new ImageIcon(buildPath + "granary.png");
	private static final ImageIcon goat = new ImageIcon(buildPath + "goat.png");
	private static final ImageIcon wall = new ImageIcon(buildPath + "wall.png");

	/**
	 * Trade button images, keyed food, salt and stone.
	 */
	private static final String tradePath = "images/buttons/trade/";
	private static final ImageIcon food = new ImageIcon(tradePath + "food.png");
	private static final ImageIcon salt = new ImageIcon(tradePath + "salt.png");
	private static final ImageIcon stone = new ImageIcon(tradePath + "stone.png");

	/**
	 * Technology button images, keyed by the field name, for example t_storage2.
	 */
	private static final String techPath = "images/buttons/technology/";
	private static final ImageIcon t_artisans = new ImageIcon(techPath + "artisans.png");
	private static final ImageIcon t_domesticate = new ImageIcon(techPath + "domesticate.png");
	private static final ImageIcon t_domesticate2 = new ImageIcon(techPath + "domesticate2.png");
	private static final ImageIcon t_farm = new ImageIcon(techPath + "farm.png");
	private static final ImageIcon t_irrigation = new ImageIcon(techPath + "irrigation.png");
	private static final ImageIcon t_irrigation2 = new ImageIcon(techPath + "irrigation2.png");
	private static final ImageIcon t_storage = new ImageIcon(techPath + "storage.png");
	private static final ImageIcon t_storage2 = new ImageIcon(techPath + "storage2.png");
	private static final ImageIcon t_trade = new ImageIcon(techPath + "trade.png");
	private static final ImageIcon t_wall = new ImageIcon(techPath + "wall.png");


	/**
	 * Same exact-match chain as getTileIcons but returns a single ImageIcon; an unknown name
	 * prints a note and falls through to null.
	 */
	public static ImageIcon getButtonIcon(String buttonName) {
		if(buttonName.equals("hunt")) return hunt_and_gather;
		else if(buttonName.equals("farm")) return farm;
		else if(buttonName.equals("craft")) return craft;
		else if(buttonName.equals("hut")) return hut;
		else if(buttonName.equals("field")) return field;
		else if(buttonName.equals("granary")) return granary;
		else if(buttonName.equals("goat")) return goat;
		else if(buttonName.equals("wall")) return wall;
		else if(buttonName.equals("food")) return food;
		else if(buttonName.equals("salt")) return salt;
		else if(buttonName.equals("stone")) return stone;
		else if(buttonName.equals("t_artisans")) return t_artisans;
		else if(buttonName.equals("t_domesticate")) return t_domesticate;
		else if(buttonName.equals("t_domesticate2")) return t_domesticate2;
		else if(buttonName.equals("t_farm")) return t_farm;
		else if(buttonName.equals("t_irrigation")) return t_irrigation;
		else if(buttonName.equals("t_irrigation2")) return t_irrigation2;
		else if(buttonName.equals("t_storage")) return t_storage;
		else if(buttonName.equals("t_storage2")) return t_storage2;
		else if(buttonName.equals("t_trade")) return t_trade;
		else if(buttonName.equals("t_wall")) return t_wall;

		else System.out.println("Buttonname \"" + buttonName + "\" unknown");
		return null;
	}

	/**
	 * The keys match BuildPanel's action commands hut, farm, granary, pen and wall, and each call
	 * creates a new object, so separate selections never share an instance.
	 */
	public static Building buildingInstance(String buildingName){
		if(buildingName.equals("hut")) return new Hut();
		else if (buildingName.equals("farm")) return new Farm();
		else if (buildingName.equals("granary")) return new Granary();
		else if (buildingName.equals("pen")) return new Pen();
		else if (buildingName.equals("wall")) return new Wall();
		else System.out.println("Building \"" + buildingName + "\" unknown");
		// An unknown name gives null, which BuildPanel then passes on to
		// Environment.toggleBuilding.
		return null;
	}
}
