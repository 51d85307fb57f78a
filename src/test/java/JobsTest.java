/*
 * Each test plays a game in the fresh window that GameTestBase builds before it, clicking the
 * window's buttons, tiles and panels through the shared helpers. It then checks the result in the
 * side bar lines, the message log, tile icons and the static ResourceBank and TechTree counters.
 * The tests cover the board, villager jobs, building, technology, trade, the end of a turn,
 * winning and the message log.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;

import org.junit.Test;

/**
 * One test for each thing a player does inside the game window, played through the window's own
 * buttons, tiles and labels.
 */
public class JobsTest extends GameTestBase {

	@Test
	public void boardHasItsRowsHutsAndHoverHighlight() {
		// Expected fertility for each of rows 0 to 6 in every column; row 0 is the river that
		// refuses buildings further down.
		int[] fertilityByRow = {0, 3, 2, 2, 1, 1, 1};
		for (int row = 0; row < 7; row++)
			for (int col = 0; col < 10; col++)
				assertEquals(fertilityByRow[row], tile(row, col).fertility);
		// In the bottom row only columns 2 to 5 can be built on, and these are the four tiles the
		// win test walls off.
		for (int col = 0; col < 10; col++)
			assertEquals("wall tile " + col, col >= 2 && col <= 5, tile(7, col).isBuildable());
		// The village starts with two huts, which is why the population cap reads 40 before any
		// building.
		assertTrue(tile(4, 3).getBuilding() instanceof Hut);
		assertTrue(tile(4, 4).getBuilding() instanceof Hut);

		IconPair medium = GameConstants.getTileIcons("fertility_med");
		// Hovering swaps a tile to the highlight icon of its pair, and moving to another tile puts
		// the first tile back on its plain icon.
		tile(2, 0).mouseMoved(null);
		assertSame(medium.getHighlight(), tile(2, 0).getIcon());
		tile(2, 1).mouseMoved(null);
		assertSame(medium.getFirst(), tile(2, 0).getIcon());
		assertSame(medium.getHighlight(), tile(2, 1).getIcon());
	}

	@Test
	public void villagerPanelAssignsFreeVillagers() {
		// The Villager button puts the villager panel into the display panel, and the second click
		// further down swaps the clear panel back in.
		click(sideBar, "Villager");
		assertSame(env.villagerPanel, env.displayPanel.getComponent(0));
		// Laying the window out at its preferred size must leave the left panel its full 710
		// pixels, so the villager panel is not cut off.
		window.setSize(window.getPreferredSize());
		window.doLayout();
		assertEquals("the villager panel is not cut off", 710, env.leftPanel.getHeight());
		// These two jobs stay locked until Farming and Artisans are bought.
		assertFalse(button(env.villagerPanel, "Farm").isEnabled());
		assertFalse(button(env.villagerPanel, "Craft").isEnabled());

		assign("Hunt and Gather", 1);
		assertEquals("<html>Hunting and<br>Gathering: 1", env.villagerPanel.huntLabel.getText());
		assertEquals("Available: 19/20", env.villagerPanel.infoLabel.getText());
		// Only 19 villagers are free, so the 20th click is refused with a log message and the
		// hunter count stops at 20.
		assign("Hunt and Gather", 20);
		assertEquals(20, ResourceBank.getHuntingVillagers());
		assertEquals("No available workers!", lastMessage());

		click(sideBar, "Villager");
		assertSame(env.clearPanel, env.displayPanel.getComponent(0));
	}

	@Test
	public void buildPanelPlacesABuildingWithABuilder() {
		click(sideBar, "Build");
		assertSame(env.buildPanel, env.displayPanel.getComponent(0));
		// These buildings are locked until their techs are bought.
		for (String locked : new String[] {"Farm", "Granary", "Pen", "Wall"})
			assertFalse(locked, button(env.buildPanel, locked).isEnabled());

		// Picking Hut and then clicking a free tile places the hut and uses up one free villager
		// as its builder; each hut adds 20 to the cap, so 40 becomes 60.
		click(env.buildPanel, "Hut");
		tile(5, 0).mouseClicked(null);
		assertTrue(tile(5, 0).getBuilding() instanceof Hut);
		assertSame(GameConstants.getTileIcons("hut_low").getFirst(), tile(5, 0).getIcon());
		assertEquals(1, ResourceBank.getBuildingVillagers());
		assertEquals("Population: 20/60", sideBarText("Population"));

		tile(0, 0).mouseClicked(null); // river
		tile(4, 3).mouseClicked(null); // a hut stands there
		// Neither refused click places a building or takes a second builder.
		assertNull(tile(0, 0).getBuilding());
		assertEquals(1, ResourceBank.getBuildingVillagers());

		click(env.buildPanel, "Hut"); // the same pick again deselects
		tile(5, 1).mouseClicked(null);
		assertNull(tile(5, 1).getBuilding());

		ResourceBank.assignCrafter();
		huntWithTheRest();
		endTurn(); // the crafter makes a trinket for a stone
		// The single trinket buys exactly one stone, which the wall spends, so stone goes back to
		// 0.
		ResourceBank.tradeForStone(1);
		// The Wall button is still locked without Fortified Walls, so the wall is picked directly
		// on the environment.
		env.toggleBuilding(new Wall());
		tile(2, 0).mouseClicked(null); // a wall goes on any land
		IconPair wall = GameConstants.getTileIcons("wall");
		assertSame(wall.getFirst(), tile(2, 0).getIcon());
		assertEquals("Stone: 0", sideBarText("Stone"));
		assertEquals(1, ResourceBank.getBuildingVillagers());
		// A wall tile highlights on hover like bare land and goes back to its wall icon when the
		// pointer leaves.
		tile(2, 0).mouseMoved(null);
		assertSame(wall.getHighlight(), tile(2, 0).getIcon());
		tile(2, 1).mouseMoved(null);
		assertSame(wall.getFirst(), tile(2, 0).getIcon());
		assertSame(GameConstants.getTileIcons("fertility_med").getHighlight(), tile(2, 1).getIcon());
	}

	@Test
	public void technologyPointsBuyTechsThatEnableTheirButtons() {
		// Four hunting turns earn the first tech point.
		huntTurns(4);
		assertTrue(log().contains("Tech point available!"));
		// Technology swaps the tech tree into the left panel in place of the grid, and clicking it
		// again brings the grid back.
		click(sideBar, "Technology");
		assertSame(env.techTreePanel, env.leftPanel.getComponent(0));
		buy("Farming");
		assertEquals(0, TechTree.getTechPoints());
		assertTrue(button(env.buildPanel, "Farm").isEnabled());
		assertTrue(button(env.villagerPanel, "Farm").isEnabled());
		click(sideBar, "Technology");
		assertSame(env.gridDisplayPanel, env.leftPanel.getComponent(0));

		// At one point every four turns, 24 more turns give the 6 points that the remaining six
		// techs cost, ending at 0.
		huntTurns(24);
		assertEquals(6, TechTree.getTechPoints());
		buy("Animal Domestication");
		assertTrue(button(env.buildPanel, "Pen").isEnabled());
		buy("Food Storage");
		assertTrue(button(env.buildPanel, "Granary").isEnabled());
		buy("Artisans");
		assertTrue(button(env.villagerPanel, "Craft").isEnabled());
		// Irrigation alone leaves Wall locked; Fortified Walls enables it.
		buy("Irrigation");
		assertFalse(button(env.buildPanel, "Wall").isEnabled());
		buy("Fortified Walls");
		assertTrue(button(env.buildPanel, "Wall").isEnabled());
		assertFalse(button(sideBar, "Trade").isEnabled());
		buy("Trade");
		assertTrue(button(sideBar, "Trade").isEnabled());
		assertEquals(0, TechTree.getTechPoints());

		// The farm gives the farmer somewhere to work, since farmers need farm room.
		build("Farm", 1, 0);
		assign("Farm", 1);
		assign("Craft", 1);
		assertEquals("Farming: 1", env.villagerPanel.farmLabel.getText());
		assertEquals("Crafting: 1", env.villagerPanel.craftLabel.getText());
	}

	@Test
	public void tradeSpendsATrinketAUnit() {
		// Five crafters for four turns make the 20 trinkets.
		playToTrade();
		assertEquals("Trinkets: 20", sideBarText("Trinkets"));

		click(sideBar, "Trade");
		assertSame(env.tradePanel, env.displayPanel.getComponent(0));
		// With no resource picked, Go trades nothing.
		env.tradePanel.textInput.setText("3");
		click(env.tradePanel, "Go"); // no resource chosen yet: nothing is traded
		assertEquals("Trinkets: 20", sideBarText("Trinkets"));
		click(env.tradePanel, "Stone");
		click(env.tradePanel, "Go");
		assertEquals("Stone: 3", sideBarText("Stone"));
		click(env.tradePanel, "Food");
		env.tradePanel.textInput.setText("2");
		click(env.tradePanel, "Go");
		// Traded food is shown against the current number of villagers.
		assertEquals("Food: 2/" + ResourceBank.getVillagers(), sideBarText("Food"));
		click(env.tradePanel, "Salt");
		env.tradePanel.textInput.setText("1");
		click(env.tradePanel, "Go");
		// Three stone, two food and one salt cost one trinket each, so 20 falls to 14.
		assertEquals("Trinkets: 14", sideBarText("Trinkets"));
	}

	@Test
	public void endTurnFeedsGrowsAndClearsTheVillage() {
		// 20 villagers against the 40 that the two starting huts hold.
		assertEquals("Population: 20/40", sideBarText("Population"));
		click(sideBar, "Villager");
		assign("Hunt and Gather", 17); // 17 * 1.15 = 19.55 feeds 19 of 20
		endTurn();
		assertEquals(21, ResourceBank.getVillagers()); // 19 * 1.1 = 20.9, rounded up
		assertEquals("Turns Left: 39", sideBarText("Turns Left"));
		assertEquals("Population: 21/40", sideBarText("Population"));
		// Food and stored food are back at 0, and the villager panel shows all 21 free, so the
		// turn clears every job.
		assertEquals("Food: 0/21", sideBarText("Food"));
		assertEquals("Stored Food: 0", sideBarText("Stored Food"));
		assertEquals("Available: 21/21", env.villagerPanel.infoLabel.getText());
	}

	@Test
	public void fourWallsStandingWhenTheTurnsRunOutWinTheGame() {
		// Trade takes twelve turns, and eight more earn Irrigation and Fortified Walls, so 20
		// turns have passed.
		playToTrade();
		huntTurns(4);
		buy("Irrigation");
		huntTurns(4);
		buy("Fortified Walls");

		click(sideBar, "Trade");
		click(env.tradePanel, "Stone");
		// Four trinkets buy the four stone that the four walls cost, one per wall tile.
		env.tradePanel.textInput.setText("4");
		click(env.tradePanel, "Go");
		click(sideBar, "Build");
		click(env.buildPanel, "Wall");
		for (int col = 2; col <= 5; col++)
			tile(7, col).mouseClicked(null);
		assertTrue(((GridDisplayPanel) env.gridDisplayPanel).grid.wallBuilt());

		// 12, 8 and 20 turns make the full 40 the game counts down from.
		huntTurns(20);
		assertEquals("Turns Left: 0", sideBarText("Turns Left"));
		assertTrue(lastMessage(), lastMessage().startsWith("You win!"));
		assertFalse(sideBar.isVisible());
	}

	@Test
	public void messageLogShowsEachMessageAsItHappens() {
		// The log is a scroll pane in the window's south region that wraps the message label, and
		// lastMessage reads its last line.
		BorderLayout layout = (BorderLayout) window.getLayout();
		assertSame(env.messageArea, layout.getLayoutComponent(BorderLayout.SOUTH));
		assertSame(env.messageLabel, env.messageArea.getViewport().getView());
		click(sideBar, "Build");
		assertEquals("Putting it into build display mode", lastMessage());
		click(env.buildPanel, "Hut");
		assertEquals("Building selected: hut", lastMessage());
	}
}
