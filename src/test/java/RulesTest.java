/*
 * Each test sets up a fresh game through GameTestBase, often placing buildings with setBuilding or
 * assigning jobs on ResourceBank directly to skip play. It then ends turns and checks the counts
 * that follow from the rules. Hunters give 1.15 food each rounded down, farmers 2, and pens 1;
 * only fed villagers grow by 10% rounded up, and each hut shelters 20.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The rules that play rests on: food, shelter, growth, farms, technology, trade and the ends
 * of the game.
 */
public class RulesTest extends GameTestBase {

	@Test
	public void starvedVillagesGrowByAnExactTenPercent() {
		// The third hut raises the cap to 60 so shelter does not cut growth here.
		build("Hut", 5, 0);
		huntTurns(9);
		assertEquals(53, ResourceBank.getVillagers());
		assign("Hunt and Gather", 44); // 50 food for 53 mouths
		endTurn();
		// 44 * 1.15 = 50.6 gives 50 food; 50 * 1.1 is exactly 55, so no rounding up applies,
		// unlike 19 * 1.1 = 20.9.
		assertEquals(55, ResourceBank.getVillagers()); // 50 grow by exactly 10%
	}

	@Test
	public void granariesKeepTwentyFoodEachAndTheRestSpoils() {
		// Farms in row 1 hold five farmers each.
		for (int col = 0; col < 4; col++)
			tile(1, col).setBuilding(new Farm()); // room for 20 farmers
		for (int col = 0; col < 5; col++)
			tile(2, col).setBuilding(new Pen());
		for (int i = 0; i < 20; i++)
			ResourceBank.assignFarmer();
		// 20 farmers give 40 food and 5 pens give 5; with no granary the 25 left over are all
		// lost.
		endTurn(); // 45 food for 20 mouths, no granary
		assertEquals(0, ResourceBank.getStoredFood());

		tile(3, 0).setBuilding(new Granary());
		for (int i = 0; i < 20; i++)
			ResourceBank.assignFarmer();
		huntWithTheRest();
		// 20 farmers, 5 pens and 2 hunters give 40 + 5 + 2 (2.3 rounded down); of the 25 left
		// over, one granary keeps 20.
		endTurn(); // 47 food for 22 mouths
		assertEquals(20, ResourceBank.getStoredFood());
		assertEquals("Stored Food: 20", sideBarText("Stored Food"));
	}

	@Test
	public void villagersBeyondTwentyAHutDie() {
		huntTurns(7);
		assertEquals(43, ResourceBank.getVillagers());
		// Hunting feeds 40 * 1.15 = 46, so all 40 are fed, and 40 * 1.1 = 44.
		huntTurns(1); // 43 are cut to the 40 that two huts hold, then grow
		assertEquals(44, ResourceBank.getVillagers());
	}

	@Test
	public void farmsHoldOneThreeOrFiveFarmersWhoGrowTwoFoodEach() {
		tile(1, 0).setBuilding(new Farm());
		tile(2, 0).setBuilding(new Farm());
		tile(4, 0).setBuilding(new Farm());
		for (int i = 0; i < 9; i++)
			ResourceBank.assignFarmer();
		assertEquals(9, ResourceBank.getFarmingVillagers());
		// Rows 1, 2 and 4 make the farms hold 5, 3 and 1 farmers: 9 farmers at 2 food each give
		// 18.
		assertEquals(18, ResourceBank.predictedFood());
		ResourceBank.assignFarmer();
		// A tenth farmer has no farm room, so it is refused and the count stays 9.
		assertEquals("Not enough farms!", lastMessage());
		assertEquals(9, ResourceBank.getFarmingVillagers());
	}

	@Test
	public void improvedAnimalsMakePensGiveTwoFood() {
		tile(2, 0).setBuilding(new Pen());
		// Three points pay for exactly the three-tech chain to Improved Animal Domestication.
		addTechPoints(3);
		buy("Farming");
		buy("Animal Domestication");
		buy("Improved Animal Domestication");
		assign("Hunt and Gather", 16); // 18 food, and 2 from the pen
		endTurn();
		// 20 fed villagers grow to 22; with one pen food only 19 would be fed.
		assertEquals(22, ResourceBank.getVillagers());
	}

	@Test
	public void aTechPointComesEveryFourthTurn() {
		huntTurns(3);
		assertEquals(0, TechTree.getTechPoints());
		// Without a point the tech button stays disabled.
		assertFalse(button(env.techTreePanel, "Farming").isEnabled());
		huntTurns(1);
		assertEquals(1, TechTree.getTechPoints());
		assertTrue(button(env.techTreePanel, "Farming").isEnabled());
		huntTurns(4);
		assertEquals(2, TechTree.getTechPoints());
	}

	@Test
	public void purchaseNeedsAnUnlockedTechAndUnlocksItsChildren() {
		addTechPoints(2);
		buy("Trade"); // not unlocked yet
		assertFalse(ResourceBank.techPurchased("trade"));
		// A refused purchase keeps both points.
		assertEquals(2, TechTree.getTechPoints());

		buy("Farming");
		assertEquals(1, TechTree.getTechPoints());
		for (String child : new String[] {"irrigation", "animal domestication", "food storage", "artisans"})
			assertTrue(child, ResourceBank.techAvailable(child));
		// Buying Farming makes its four children available, and Farming itself is no longer
		// available, so buying it again spends nothing.
		assertFalse(ResourceBank.techAvailable("farming"));
		buy("Farming");
		assertEquals(1, TechTree.getTechPoints());
	}

	@Test
	public void tradesBeyondTheTrinketsAreRefusedWhole() {
		// Three crafters make three trinkets over the turn.
		for (int i = 0; i < 3; i++)
			ResourceBank.assignCrafter();
		huntWithTheRest();
		endTurn();
		click(env.tradePanel, "Stone");
		env.tradePanel.textInput.setText("4");
		click(env.tradePanel, "Go");
		assertEquals("Not enough trinkets!", lastMessage());
		// The trade is refused whole: no stone is given and no trinket is spent.
		assertEquals(0, ResourceBank.getStone());
		assertEquals(3, ResourceBank.getTrinkets());
		env.tradePanel.textInput.setText("two"); // counts as 0
		click(env.tradePanel, "Go");
		assertEquals(3, ResourceBank.getTrinkets());
	}

	@Test
	public void buildingIsRefusedWithoutAFreeVillagerOrStone() {
		// With every free villager hunting, no one is left to build the hut.
		huntWithTheRest();
		build("Hut", 5, 0);
		assertTrue(log().contains("No available villagers!"));
		assertNull(tile(5, 0).getBuilding());

		ResourceBank.unassignHunter();
		// One villager is free again, but a wall without stone is refused, and the villager stays
		// free.
		env.toggleBuilding(new Wall());
		tile(7, 2).mouseClicked(null);
		assertEquals("Not enough stone!", lastMessage());
		assertNull(tile(7, 2).getBuilding());
		assertEquals("Available: 1/20", env.villagerPanel.infoLabel.getText());
	}

	@Test
	public void theGameIsLostWhenAllStarveOrTheWallIsUnfinished() {
		endTurn(); // no one hunts
		assertEquals("You lose! No remaining villagers.", lastMessage());
		assertFalse(sideBar.isVisible());

		// Starts a second game in the same test.
		newGame();
		for (int i = 0; i < 3; i++)
			ResourceBank.assignCrafter();
		huntWithTheRest();
		endTurn();
		// Three trinkets buy three stone, enough for only three of the four wall tiles.
		ResourceBank.tradeForStone(3);
		for (int col = 2; col <= 4; col++)
			tile(7, col).setBuilding(new Wall());
		// One turn plus 38 leaves one turn, so the game is still running.
		huntTurns(38);
		assertTrue(sideBar.isVisible());
		// The last turn ends the game, and column 5 still has no wall, so it is lost.
		huntTurns(1);
		assertTrue(lastMessage(), lastMessage().startsWith("You lose! Your defenses were insufficient"));
		assertFalse(sideBar.isVisible());
	}
}
