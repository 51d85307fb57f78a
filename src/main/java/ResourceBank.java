import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * All game state is static and shared; the constructor writes these statics, so creating one
 * resets the whole game.
 */
public class ResourceBank {
    private static Grid theGrid;
    private static Environment env;

    // constants
    private static final int FOOD_PER_FARMER = 2;
    /**
     * Hunting food is truncated as a whole: 3 hunters give (int) 3.45 = 3.
     */
    private static final double FOOD_PER_HUNTER = 1.15;
    private static final int VILLAGER_PER_LOW_FARM = 1; // fertility 1
    private static final int VILLAGER_PER_MED_FARM = 3; // fertility 2
    private static final int VILLAGER_PER_HI_FARM = 5; // fertility 3
    private static final int TRINKETS_PER_VILLAGER = 1;
    private static final int STONE_PER_WALL = 1;
    private static final int VILLAGERS_PER_HUT = 20;
    /**
     * Growth rounds up: 20 villagers become ceil(22.0) = 22; 7 become ceil(7.7) = 8.
     */
    private static final double GROWTH_RATE = 1.10;

    private static final int STARTING_VILLAGERS = 20;
    private static final int STARTING_FOOD = 0;
    private static final int STARTING_TRINKETS = 0;
    private static final int STARTING_TURNS = 40;
    private static final int STARTING_STONE = 0;

    private static final int TRINKETS_PER_STONE = 1;
    private static final int TRINKETS_PER_FOOD = 1;
    private static final int TRINKETS_PER_SALT = 1;
    private static final int FOOD_PER_PEN = 1;
    private static final int FOOD_PER_UPGRADED_PEN = 2;
    private static final int FOOD_REQUIRED_PER_VILLAGER = 1;
    private static final int FOOD_PER_GRANARY = 20;

    // values that can change each round (affected by user)
    private static int newFood; // foodCollected during this turn
    private static int preservedFood; // foodPreserved from previous turns
    private static int preservedFoodFromLastTurn; //foodPreserved after last turn
    private static int predictedTradeFood; // foodAcquired during this turn from merchants
    private static int salt; // bought from merchants
    private static int food; // total food, from new food (minus losses) plus preserved
    // food (minus losses)
    private static int stone;
    private static int trinkets;
    private static int turnsLeft;
    private static int villagers;
    private static int villagersFarming;
    private static int numHiFarms;
    private static int numMedFarms;
    private static int numLowFarms;
    private static int numGranaries;
    private static int numWalls;
    private static int numPens;
    private static int numUpgradedPens;
    private static int villagersCrafting;
    private static int numHuts;
    private static int villagersBuilding;
    private static int villagersHunting;

    private static TechTree techTree;

    // UI items that require updating
    private static JLabel turnCounter;
    private static JProgressBar foodBar;
    private static JProgressBar popBar;
    private static JLabel stoneCounter;
    private static JLabel trinketCounter;
    private static JLabel assignedLabel;
    private static JLabel buildingLabel;
    private static JLabel storedFoodCounter;

    private static TechTreePanel techPanel;

    public ResourceBank(Environment env) { // Constructor for the resource bank
        this.env = env;
        this.newFood = STARTING_FOOD;
        this.preservedFood = 0;
        this.preservedFoodFromLastTurn = 0;
        this.stone = STARTING_STONE;
        this.trinkets = STARTING_TRINKETS;
        this.turnsLeft = STARTING_TURNS;
        this.villagers = STARTING_VILLAGERS;
        this.villagersFarming = 0;
        this.numHiFarms = 0;
        this.numMedFarms = 0;
        this.numLowFarms = 0;
        this.numGranaries = 0;
        this.villagersCrafting = 0;
        // Matches the two huts the Grid constructor places.
        this.numHuts = 2;
        this.villagersBuilding = 0;
        this.villagersHunting = 0;
        this.numWalls = 0;
        this.techTree = new TechTree();
        this.food = 0;
        this.predictedTradeFood = 0;
        this.salt = 0;
        this.numPens = 0;
        this.numUpgradedPens = 0;
    }

    /**
     * Determines how much food is generated for the current turn.
     */
    private static void gatherFood() {
        int maxFarmers = getMaxFarmers();

        assert (villagersFarming <= maxFarmers) : villagersFarming;

        // Adds to newFood rather than setting it, so food already in newFood at this point is
        // kept.
        newFood += villagersFarming
                * FOOD_PER_FARMER
                + (int) (villagersHunting * FOOD_PER_HUNTER)
                + predictedTradeFood
                + numPens * FOOD_PER_PEN
                + numUpgradedPens * FOOD_PER_UPGRADED_PEN;

        // Total food is recomputed from its two parts whenever either one changes.
        food = newFood + preservedFood;
        updateUI();
    }

    /**
     * Predict how much food is available before dividing up villagers.
     *
     * @return
     * 		predicted food
     */
    public static int predictedFood() {
        // Adds this turn's projected production to the current total food, so the food bar shows
        // what will exist at resolution.
        return villagersFarming * FOOD_PER_FARMER + (int) (villagersHunting * FOOD_PER_HUNTER) + predictedTradeFood + numPens * FOOD_PER_PEN + food + numUpgradedPens * FOOD_PER_UPGRADED_PEN;
    }

    /**
     * Determines how much food is required for the current population,
     * given the number of workers. (Preparation time)
     *
     * @param num
     * 		number of villagers dedicated to this task
     * @return
     * 		how much food is required to feed number of villagers
     */
    public static int foodRequired(int num) {
        assert (num >= 0) : num;
        return num * FOOD_REQUIRED_PER_VILLAGER;
    }

    /**
     * Determines how many trinkets to generate for this turn.
     */
    public static void makeCrafts() {
        assert (villagersCrafting >= 0) : villagersCrafting;
        trinkets += villagersCrafting * TRINKETS_PER_VILLAGER;
    }

    /**
     * Feeds the villagers during the round. (Resolution time)
     */
    public static void eatFood() {
        // Food given to individual villagers
        int foodRequired = FOOD_REQUIRED_PER_VILLAGER * villagers;
        // Fails once villagers reach zero; endTurn calls this before checking for a wiped-out
        // village.
        assert (foodRequired > 0) : foodRequired;
        int villagersStarved;
        int foodDeficiency;

        // first subtract from old food
        if (preservedFood > foodRequired) {
            preservedFood -= foodRequired;
            foodDeficiency = 0;
        } else {
            foodDeficiency = foodRequired - preservedFood;
            preservedFood = 0;
        }

        // then from new food
        if (newFood > foodDeficiency) {
            newFood -= foodDeficiency;
            villagersStarved = 0;
        } else {
            // Each missing unit of food kills one villager. Example: 10 needed, 0 preserved, 7 new
            // kills 3.
            villagersStarved = foodDeficiency - newFood;
            newFood = 0;
            // if there was not enough food, kill some villagers
            villagers -= villagersStarved;
        }
        food = newFood + preservedFood;
        updateUI();
    }

    /**
     * Preserves and spoils food as the turn ends.
     */
    private static void rollOverFood() {
        assert (numGranaries >= 0) : numGranaries;
        preserveFood();
        // Food beyond granary capacity has spoiled by this point.
        newFood = 0;
        food = newFood + preservedFood;
    }

    /**
     * Preserves new food up to the capacity of the granaries built; the
     * rest spoils.
     */
    private static void preserveFood() {
        // Last turn's preserved food is dropped, so granaries hold only this turn's surplus.
        // Example: 2 granaries hold 40; 55 new food keeps 40.
        preservedFood = 0;

        int storageCapacity = numGranaries * FOOD_PER_GRANARY;

        // store as much new food as the granaries hold
        if (newFood < storageCapacity) {
            preservedFood += newFood;
            newFood = 0;
        } else {
            preservedFood += storageCapacity;
            newFood = 0;
        }
        food = newFood + preservedFood;
        // Always equals preservedFood here, since newFood was just zeroed.
        preservedFoodFromLastTurn = preservedFood + newFood;
        updateUI();
    }

    /**
     * Kills villagers left over after a catastrophe occurs
     *
     * @param num
     * 		number of villagers to kill off
     */
    private static void killVillagers(int num) {
        assert (villagers >= num) : num;
        villagers -= num;
        updateUI();
    }

    /**
     * Kills villagers that got caught in the rain/cold at the end of the
     * turn. (overcapacity)
     */
    private static void killUnshelteredVillagers() {
        assert (numHuts >= 0);
        // Extra villagers die down to capacity: 3 huts hold 60, so 65 villagers become 60.
        if (villagers > getPopCapacity()) {
            villagers = getPopCapacity();
            updateUI();
        }
    }

    /**
     * Determines if the tech is available for purchase.
     *
     * @param tech
     * 		name of the technology in all lowercase.
     * @return
     * 		true if technology can be purchased, else false
     */
    public static boolean techAvailable(String tech) {
        return techTree.isAvailable(tech);
    }

    /**
     * Determines if a technology has been purchased.
     *
     * @param tech
     * 		name of the technology in all lowercase.
     * @return
     * 		true if technology has already been purchased, else false
     */
    public static boolean techPurchased(String tech) {
        return techTree.isPurchased(tech);
    }

    /**
     * Purchases the technology of the given name.
     *
     * @param tech
     * 		name of the technology in all lowercase
     */
    public static void purchaseTech(String tech) {
        techTree.purchase(tech);
        if (tech.equals("improved animals")) {
            // Buying the tech turns every existing pen into an upgraded pen; addPen after that
            // adds upgraded pens directly.
            numUpgradedPens = numPens;
            numPens = 0;
        }
    }

    //////////////// ACCESSORS ////////////////////////////

    public static int getVillagers() {
        return villagers;
    }

    public static int getPopCapacity() {
        return VILLAGERS_PER_HUT * numHuts;
    }

    public static int getStone() {
        return stone;
    }

    public static int getTrinkets() {
        return trinkets;
    }

    public static void addHut() {
        numHuts++;
    }

    public static void addHiFarm() {
        numHiFarms++;
    }

    public static void addMedFarm() {
        numMedFarms++;
    }

    public static void addLowFarm() {
        numLowFarms++;
    }

    public static void addGranary() {
        numGranaries++;
    }

    public static void addPen() {
        if (techPurchased("improved animals")) {
            numUpgradedPens++;
        } else {
            numPens++;
        }
    }

    public static void addWall() {
        if (stone >= STONE_PER_WALL) {
            numWalls++;
            // One stone per wall; on failure numWalls is not raised.
            stone--;
        } else {
            env.displayMessage("Not enough stone!");
        }
    }

    public static int getAvailableVillagers() {
        // Villagers not assigned to any task; this can go negative if starvation drops villagers
        // below the assigned count.
        return villagers - villagersHunting - villagersCrafting
                - villagersBuilding - villagersFarming;
    }

    public static int getHuntingVillagers() {
        return villagersHunting;
    }

    public static int getCraftingVillagers() {
        return villagersCrafting;
    }

    public static int getBuildingVillagers() {
        return villagersBuilding;
    }

    public static int getFarmingVillagers() {
        return villagersFarming;
    }

    public static int getTurns() {
        return turnsLeft;
    }

    //////////////// ASSIGNMENT ////////////////

    /**
     * Assigns a hunter.
     */
    public static void assignHunter() {
        if (getAvailableVillagers() <= 0) {
            env.displayMessage("No available workers!");
        } else {
            villagersHunting++;
            updateUI();
        }
    }

    /**
     * Unassigns a hunter.
     */
    public static void unassignHunter() {
        if (getHuntingVillagers() <= 0) {
            env.displayMessage("No available hunters to unassign.");
        } else {
            villagersHunting--;
            updateUI();
        }
    }

    /**
     * Assigns a crafter.
     */
    public static void assignCrafter() {
        if (getAvailableVillagers() <= 0) {
            env.displayMessage("No available workers!");
        } else {
            villagersCrafting++;
            updateUI();
        }
    }

    /**
     * Unassigns a crafter.
     */
    public static void unassignCrafter() {
        if (getCraftingVillagers() <= 0) {
            env.displayMessage("No available crafters to unassign.");
        } else {
            villagersCrafting--;
            updateUI();
        }
    }

    /**
     * Assigns a farmer.
     */
    public static void assignFarmer() {
        if (getAvailableVillagers() <= 0) {
            env.displayMessage("No available workers!");
        } else if (villagersFarming >= getMaxFarmers()) {
            env.displayMessage("Not enough farms!");
        } else {
            villagersFarming++;
            updateUI();
        }
    }

    /**
     * Unassigns a farmer.
     */
    public static void unassignFarmer() {
        if (getFarmingVillagers() <= 0) {
            env.displayMessage("No available farmers to unassign.");
        } else {
            villagersFarming--;
            updateUI();
        }
    }

    /**
     * Assigns a builder.
     */
    public static void assignBuilder() {
        if (getAvailableVillagers() <= 0) {
            env.displayMessage("No available workers!");
        } else {
            villagersBuilding++;
            updateUI();
        }
    }

    /**
     * Unassigns a builder.
     */
    public static void unassignBuilder() {
        if (getBuildingVillagers() <= 0) {
            env.displayMessage("No available builders to unassign.");
        } else {
            villagersBuilding--;
            updateUI();
        }
    }

    /**
     * Removes all assignments.
     */
    public static void clearAssignments() {
        villagersFarming = 0;
        villagersCrafting = 0;
        villagersHunting = 0;
        villagersBuilding = 0;
        updateUI();
    }

    public static int getWallCost() {
        return STONE_PER_WALL;
    }

    /**
     * UI ATTACHERS
     */

    public static void setTurnCounter(JLabel counter) {
        turnCounter = counter;
    }

    public static void setFoodBar(JProgressBar bar) {
        foodBar = bar;
    }

    public static void setPopBar(JProgressBar bar) {
        popBar = bar;
    }

    public static void setStoneCounter(JLabel counter) {
        stoneCounter = counter;
    }

    public static void setTrinketCounter(JLabel counter) {
        trinketCounter = counter;
    }

    public static void setAssignedLabel(JLabel label) {
        assignedLabel = label;
    }

    public static void setBuildingLabel(JLabel label) {
        buildingLabel = label;
    }

    public static void setStoredFoodCounter(JLabel label) {
        storedFoodCounter = label;
    }

    /**
     * UPDATE METHODS
     */
    public static void updateTurnCounter() {
        if (turnCounter != null) {
            turnCounter.setText("Turns Left: " + getTurns());
        }
    }

    public static void updateTrinketCounter() {
        if (trinketCounter != null) {
            trinketCounter.setText("Trinkets: " + getTrinkets());
        }
    }

    public static void updateAssignedLabel() {
        if (assignedLabel != null) {
            assignedLabel.setText("Available: " + getAvailableVillagers()
                    + "/" + getVillagers());
        }
    }

    public static void updateBuildingLabel() {
        if (buildingLabel != null) {
            buildingLabel.setText("Building: " + villagersBuilding);
        }
    }

    public static void updateStoneCounter() {
        if (stoneCounter != null) {
            stoneCounter.setText("Stone: " + getStone());
        }
    }

    public static void updateFoodBar() {
        if (foodBar != null) {
            foodBar.setString("Food: " + predictedFood() + "/" + villagers);
            int value;
            if (getVillagers() == 0) {
                value = 0;
            } else {
                // Shown as a percentage of food needed; it may pass 100, and the zero-villager
                // check avoids division by zero.
                value = 100 * predictedFood() / villagers;
            }
            foodBar.setValue(value);
        }
    }

    public static void updatePopBar() {
        if (popBar != null) {
            popBar.setString("Population: " + getVillagers() + "/"
                    + getPopCapacity());
            int value;
            if (getPopCapacity() == 0) {
                value = 0;
            } else {
                // Zero capacity is checked first to avoid division by zero.
                value = 100 * getVillagers() / getPopCapacity();
            }
            popBar.setValue(value);
        }
    }

    public static void updateStoredFoodCounter() {
        if (storedFoodCounter != null) {
            storedFoodCounter.setText("Stored Food: " + preservedFoodFromLastTurn);
        }
    }

    /**
     * Updates all UI items.
     */
    public static void updateUI() {
        updateTurnCounter();
        updateTrinketCounter();
        updateAssignedLabel();
        updateBuildingLabel();
        updateStoneCounter();
        updateFoodBar();
        updatePopBar();
        updateStoredFoodCounter();
    }

    /**
     * Gets maximum number of farmers.
     */
    public static int getMaxFarmers() {
        return VILLAGER_PER_LOW_FARM * numLowFarms + VILLAGER_PER_MED_FARM
                * numMedFarms + VILLAGER_PER_HI_FARM * numHiFarms;
    }

    public static void growPop() {
        // Applies after the shelter cap, so villagers may exceed capacity at the start of the next
        // turn.
        // Exact decimal product, so 50 villagers become 55 and not 56 through a binary rounding error.
        villagers = BigDecimal.valueOf(villagers).multiply(BigDecimal.valueOf(GROWTH_RATE))
                .setScale(0, RoundingMode.CEILING).intValue();
    }

    public static void setGrid(Grid grid) {
        theGrid = grid;
    }

    public static void tradeForStone(int stoneRequested) {
        // The whole request is refused when trinkets fall short; nothing is partly traded.
        if (trinkets >= (stoneRequested * TRINKETS_PER_STONE)) {
            stone += stoneRequested;
            trinkets -= (stoneRequested * TRINKETS_PER_STONE);
            updateUI();
        } else {
            env.displayMessage("Not enough trinkets!");
        }
    }

    public static void tradeForFood(int foodRequested) {
        if (trinkets >= (foodRequested * TRINKETS_PER_FOOD)) {
            // Bought food is only counted when gatherFood runs and is reset at the end of the
            // turn.
            predictedTradeFood += foodRequested;
            trinkets -= (foodRequested * TRINKETS_PER_FOOD);
            updateUI();
        } else {
            env.displayMessage("Not enough trinkets!");
        }
    }

    public static void tradeForSalt(int saltRequested) {
        if (trinkets >= (saltRequested * TRINKETS_PER_SALT)) {
            salt += saltRequested;
            trinkets -= (saltRequested * TRINKETS_PER_SALT);
            updateUI();
        } else {
            env.displayMessage("Not enough trinkets!");
        }
    }

    public static int getStoredFood() {
        return preservedFood;
    }

    public static int getSaltCost() {
        return TRINKETS_PER_SALT;
    }

    public static int getStoneCost() {
        return TRINKETS_PER_STONE;
    }

    public static int getFoodCost() {
        return TRINKETS_PER_FOOD;
    }

    public static int getStartingTurns() {
        return STARTING_TURNS;
    }

    public static int getStartingFood() {
        return STARTING_FOOD;
    }

    public static int getStartingVillagers() {
        return STARTING_VILLAGERS;
    }

    public static void setTechTreePanel(TechTreePanel tp) {
        techPanel = tp;
    }

    /**
     * Ends Turn
     */
    public static void endTurn() {
        // Catches pens that were counted as ordinary after the tech was bought.
        if ((techPurchased("improved animals") && numPens != 0)) {
            numUpgradedPens = numPens;
            numPens = 0;
            System.out.println("upgrading pens the hard way");
        }

        // Production for this turn
        gatherFood();
        makeCrafts();

        // Event occurs
        eatFood(); // must be called after events
        rollOverFood();
        killUnshelteredVillagers();
        growPop();

        // Changing of state
        clearAssignments();
        // Trade food lasts one turn only.
        predictedTradeFood = 0;
        turnsLeft--;
        // a tech point every fourth turn
        if (turnsLeft % 4 == 0) {
            // turnsLeft has already been decremented, so it cannot equal STARTING_TURNS here;
            // points come at 36, 32, ..., 4, and 0.
            if (turnsLeft != STARTING_TURNS) {
                TechTree.addTechPoint();
                env.displayMessage("Tech point available!");
            }
        }
        if (techPanel != null)
            techPanel.updateTechs();

        updateUI();
        // Overrides the stored food text from updateUI with the current total; this throws if the
        // label was never attached.
        storedFoodCounter.setText("Stored Food: " + food);

        // Both ends go through endGame, which picks the message; zero villagers is checked there
        // first.
        if (turnsLeft == 0) {
            endGame();
        } else if (villagers == 0) {
            endGame();
        } else {
            // game has not ended; continue
            assert (turnsLeft > 0) : turnsLeft;
            env.updateDisplayPanel();
        }
    }

    /**
     * Ends the game.
     */
    public static void endGame() {
        if (villagers == 0) {
            env.displayMessage("You lose! No remaining villagers.");
        } else if (theGrid.wallBuilt() == true) {
            env.displayMessage("You win! You successfully repelled the invading Hittites!");
        } else {
            env.displayMessage("You lose! Your defenses were insufficient to stop the Hittites.");
        }
        env.endGame();
    }
}
