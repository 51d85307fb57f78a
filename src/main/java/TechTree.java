/*
 * Keeps the game's technology state in static fields shared by every caller: an available flag and
 * a purchased flag for each of ten techs, plus a count of tech points. Creating an instance resets
 * all of it, leaving only farming available. purchase checks isAvailable and isPurchased, marks
 * the tech bought, unlocks its follow-up techs through unlock, enables game buttons registered
 * earlier through the set...Button methods, and spends one point; lock then clears that tech's
 * available flag. Panels read isAvailable to decide which tech buttons to enable.
 */
import javax.swing.JButton;

public class TechTree {
	/**
	 * Available flags mark techs whose prerequisite has been bought; isAvailable also needs a
	 * positive point count before it reports any of them.
	 */
	private static boolean farmingAvailable;
	private static boolean irrigationAvailable;
	private static boolean animalDomesticationAvailable;
	private static boolean foodStorageAvailable;
	private static boolean artisansAvailable;
	private static boolean improvedIrrigationAvailable;
	private static boolean fortifiedWallsAvailable;
	private static boolean improvedAnimalsAvailable;
	private static boolean improvedStorageAvailable;
	private static boolean tradeAvailable;
	
	/**
	 * Purchased flags are set only by purchase and cleared only by the constructor.
	 */
	private static boolean farmingPurchased;
	private static boolean irrigationPurchased;
	private static boolean animalDomesticationPurchased;
	private static boolean foodStoragePurchased;
	private static boolean artisansPurchased;
	private static boolean improvedIrrigationPurchased;
	private static boolean fortifiedWallsPurchased;
	private static boolean improvedAnimalsPurchased;
	private static boolean improvedStoragePurchased;
	private static boolean tradePurchased;
	
	/**
	 * Game buttons enabled when their tech is bought; each must be registered through its setter
	 * before that purchase, because purchase calls setEnabled on it directly.
	 */
	private static JButton buildFarm;
	private static JButton buildGranary;
	private static JButton buildPen;
	private static JButton buildWall;
	private static JButton craft;
	private static JButton tradeButton;
	private static JButton assignFarmer;
	
	/**
	 * Spendable points; addTechPoint and subtractTechPoint change it by one, with no bounds.
	 */
	private static int techPoints;
	
	/**
	 * Writes static fields, so constructing another instance wipes all progress and points.
	 */
	public TechTree() {
		farmingAvailable = true;
		irrigationAvailable = false;
		animalDomesticationAvailable = false;
		foodStorageAvailable = false;
		artisansAvailable = false;
		improvedIrrigationAvailable = false;
		fortifiedWallsAvailable = false;
		improvedAnimalsAvailable = false;
		improvedStorageAvailable = false;
		tradeAvailable = false;
		
		farmingPurchased = false;
		irrigationPurchased = false;
		animalDomesticationPurchased = false;
		foodStoragePurchased = false;
		artisansPurchased = false;
		improvedIrrigationPurchased = false;
		fortifiedWallsPurchased = false;
		improvedAnimalsPurchased = false;
		improvedStoragePurchased = false;
		tradePurchased = false;
		
		techPoints = 0;
	}
	
	/**
	 * A point count of zero or less makes every tech unavailable, so with zero points even farming
	 * returns false although its flag is still true. Names are matched exactly, case included; an
	 * unknown name prints a message and yields false.
	 */
	public static boolean isAvailable(String tech){
		if(getTechPoints() <= 0){
			return false;
		}
		if(tech.equals("farming")){
			return farmingAvailable;
		} else if(tech.equals("irrigation")){
			return irrigationAvailable;
		} else if(tech.equals("animal domestication")){
			return animalDomesticationAvailable;
		} else if(tech.equals("food storage")){
			return foodStorageAvailable;
		} else if(tech.equals("artisans")){
			return artisansAvailable;
		} else if(tech.equals("improved irrigation")){
			return improvedIrrigationAvailable;
		} else if(tech.equals("fortified walls")){
			return fortifiedWallsAvailable;
		} else if(tech.equals("improved animals")){
			return improvedAnimalsAvailable;
		} else if(tech.equals("improved storage")){
			return improvedStorageAvailable;
		} else if(tech.equals("trade")){
			return tradeAvailable;
		} else {
			System.out.println("Can't find specified technology");
			return false;
		}
	}
	
	/**
	 * Unlike isAvailable, this ignores the point count.
	 */
	public static boolean isPurchased(String tech){
		if(tech.equals("farming")){
			return farmingPurchased;
		} else if(tech.equals("irrigation")){
			return irrigationPurchased;
		} else if(tech.equals("animal domestication")){
			return animalDomesticationPurchased;
		} else if(tech.equals("food storage")){
			return foodStoragePurchased;
		} else if(tech.equals("artisans")){
			return artisansPurchased;
		} else if(tech.equals("improved irrigation")){
			return improvedIrrigationPurchased;
		} else if(tech.equals("fortified walls")){
			return fortifiedWallsPurchased;
		} else if(tech.equals("improved animals")){
			return improvedAnimalsPurchased;
		} else if(tech.equals("improved storage")){
			return improvedStoragePurchased;
		} else if(tech.equals("trade")){
			return tradePurchased;
		} else {
			System.out.println("Can't find specified technology");
			return false;
		}
	}
	
	/**
	 * Tree shape: farming unlocks irrigation, animal domestication, food storage and artisans;
	 * irrigation unlocks improved irrigation and fortified walls; animal domestication, food
	 * storage and artisans each unlock one more. Example with one point: purchase("farming")
	 * passes both checks, sets the flag, unlocks four techs, enables the farm and assign-farmer
	 * buttons, drops points to 0 and locks farming, after which every isAvailable call returns
	 * false until addTechPoint runs.
	 */
	public static void purchase(String tech){
		if(isAvailable(tech) && !isPurchased(tech)){
			if(tech.equals("farming")){
				farmingPurchased = true;
				unlock("irrigation");
				unlock("animal domestication");
				unlock("food storage");
				unlock("artisans");
				buildFarm.setEnabled(true);
				assignFarmer.setEnabled(true);
			} else if(tech.equals("irrigation")){
				irrigationPurchased = true;	
				unlock("improved irrigation");
				unlock("fortified walls");
			} else if(tech.equals("animal domestication")){
				animalDomesticationPurchased = true;
				unlock("improved animals");
				buildPen.setEnabled(true);
			} else if(tech.equals("food storage")){
				foodStoragePurchased = true;
				unlock("improved storage");
				buildGranary.setEnabled(true);
			} else if(tech.equals("artisans")){
				artisansPurchased = true;
				unlock("trade");
				craft.setEnabled(true);
			} else if(tech.equals("improved irrigation")){
				improvedIrrigationPurchased = true;
			} else if(tech.equals("fortified walls")){
				fortifiedWallsPurchased = true;
				buildWall.setEnabled(true);
			} else if(tech.equals("improved animals")){
				improvedAnimalsPurchased = true;
			} else if(tech.equals("improved storage")){
				improvedStoragePurchased = true;
			} else if(tech.equals("trade")){
				tradePurchased = true;
				tradeButton.setEnabled(true);
			} else {
				System.out.println("Can't find specified technology: " + tech);
			}
			// One point per successful purchase, whatever the tech.
			subtractTechPoint();
		} else if(isPurchased(tech)) {
			System.out.println("Technology: " + tech + " has already " + 
					"been purchased");
		} else {
			System.out.println("Technology: " + tech + " is not unlocked.");
		}
		// Runs after whichever branch was taken, so the tech's available flag is false once this
		// returns and a bought tech is never offered again.
		lock(tech);
	}
	
	/**
	 * Only sets a flag without checking prerequisites; purchase is what keeps the tree order by
	 * calling this only for the children of a bought tech.
	 */
	private static void unlock(String tech){
		if(tech.equals("farming")){
			farmingAvailable = true;
		} else if(tech.equals("irrigation")){
			irrigationAvailable= true;
		} else if(tech.equals("animal domestication")){
			animalDomesticationAvailable = true;
		} else if(tech.equals("food storage")){
			foodStorageAvailable = true;
		} else if(tech.equals("artisans")){
			artisansAvailable = true;
		} else if(tech.equals("improved irrigation")){
			improvedIrrigationAvailable = true;
		} else if(tech.equals("fortified walls")){
			fortifiedWallsAvailable = true;
		} else if(tech.equals("improved animals")){
			improvedAnimalsAvailable = true;
		} else if(tech.equals("improved storage")){
			improvedStorageAvailable = true;
		} else if(tech.equals("trade")){
			tradeAvailable = true;
		} else {
			System.out.println("Can't find specified technology: " + tech);
		}
	}
	
	private static void lock(String tech){
		if(tech.equals("farming")){
			farmingAvailable = false;
		} else if(tech.equals("irrigation")){
			irrigationAvailable= false;
		} else if(tech.equals("animal domestication")){
			animalDomesticationAvailable = false;
		} else if(tech.equals("food storage")){
			foodStorageAvailable = false;
		} else if(tech.equals("artisans")){
			artisansAvailable = false;
		} else if(tech.equals("improved irrigation")){
			improvedIrrigationAvailable = false;
		} else if(tech.equals("fortified walls")){
			fortifiedWallsAvailable = false;
		} else if(tech.equals("improved animals")){
			improvedAnimalsAvailable = false;
		} else if(tech.equals("improved storage")){
			improvedStorageAvailable = false;
		} else if(tech.equals("trade")){
			tradeAvailable = false;
		} else {
			System.out.println("Can't find specified technology: " + tech);
		}
	}
	
	public static void setFarmButton(JButton b){
		buildFarm = b;
	}
	
	public static void setGranaryButton(JButton b){
		buildGranary = b;
	}
	
	public static void setPenButton(JButton b){
		buildPen = b;
	}
	
	public static void setWallButton(JButton b){
		buildWall = b;
	}
	
	public static void setCraftButton(JButton b){
		craft = b;
	}
	
	public static void setTradeButton(JButton b){
		tradeButton = b;
	}
	
	public static void setAssignFarmerButton(JButton b){
		assignFarmer = b;
	}
	
	/**
	 * Points rise only through this method.
	 */
	public static void addTechPoint(){
		techPoints++;
	}
	
	public static void subtractTechPoint(){
		techPoints--;
	}
	
	public static int getTechPoints(){
		return techPoints;
	}
}
