import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

import org.junit.Before;

/**
 * Starts each test from a new game window, built as New Game builds it, and drives it through
 * its own buttons, tiles and labels.
 */
public abstract class GameTestBase {
	MainWindow window;
	Environment env;
	RightPanel sideBar;

	@Before
	public void newGame() {
		window = new MainWindow();
		sideBar = find(window, RightPanel.class, panel -> true);
		env = sideBar.env;
	}

	static <T> T find(Container parent, Class<T> type, Predicate<T> wanted) {
		for (Component child : parent.getComponents()) {
			if (type.isInstance(child) && wanted.test(type.cast(child)))
				return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type, wanted);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	static AbstractButton button(Container parent, String text) {
		AbstractButton found = find(parent, AbstractButton.class, b -> text.equals(b.getText()));
		assertNotNull("no button " + text, found);
		return found;
	}

	static void click(Container parent, String text) {
		button(parent, text).doClick(0);
	}

	/** The side bar line, label or bar, that starts with the given words. */
	String sideBarText(String start) {
		for (Component child : sideBar.getComponents()) {
			String text = child instanceof JLabel ? ((JLabel) child).getText()
					: child instanceof JProgressBar ? ((JProgressBar) child).getString() : "";
			if (text.startsWith(start))
				return text;
		}
		return null;
	}

	Tile tile(int row, int col) {
		return ((GridDisplayPanel) env.gridDisplayPanel).grid.cells[row][col];
	}

	String log() {
		return env.messageLabel.getText();
	}

	String lastMessage() {
		String[] lines = log().split("\n");
		return lines[lines.length - 1];
	}

	void assign(String job, int count) {
		for (int i = 0; i < count; i++)
			click(env.villagerPanel, job);
	}

	void huntWithTheRest() {
		assign("Hunt and Gather", ResourceBank.getAvailableVillagers());
	}

	void endTurn() {
		click(sideBar, "End Turn");
	}

	/** Plays turns with every free villager hunting, which feeds the whole village. */
	void huntTurns(int turns) {
		for (int i = 0; i < turns; i++) {
			huntWithTheRest();
			endTurn();
		}
	}

	/** Gives tech points without playing the turns, and refreshes the tree as End Turn does. */
	void addTechPoints(int points) {
		for (int i = 0; i < points; i++)
			TechTree.addTechPoint();
		((TechTreePanel) env.techTreePanel).updateTechs();
	}

	void buy(String tech) {
		click(env.techTreePanel, tech);
	}

	/** Plays twelve turns to Farming, Artisans and Trade, crafting 20 trinkets on the way. */
	void playToTrade() {
		huntTurns(4);
		buy("Farming");
		huntTurns(4);
		buy("Artisans");
		for (int turn = 0; turn < 4; turn++) {
			assign("Craft", 5);
			huntWithTheRest();
			endTurn();
		}
		buy("Trade");
	}

	void build(String building, int row, int col) {
		click(env.buildPanel, building);
		tile(row, col).mouseClicked(null);
		click(env.buildPanel, building);
	}
}
