import java.awt.GridLayout;

import javax.swing.JPanel;

/**
 * A grid of cells -- the game board.
 */
public class Grid extends JPanel {
    /*
     * Attributes: cells Responsibilities: initialization creates tiles
     * positions tiles
     */

    Tile[][] cells;// 2d array of cells on the board
    // Starting locations for the wall
    private static final int WALLROW = 7;
    private static final int WALLCOL1 = 2;
    private static final int WALLCOL2 = 3;
    private static final int WALLCOL3 = 4;
    private static final int WALLCOL4 = 5;

    /**
     * Constructor for the grid which initializes all the tiles.
     *
     * @param env
     * 		the game environment.
     */
    public Grid(Environment env) {
        // Eight rows of ten; GridLayout fills row by row in add order, so each row's loop must run
        // top to bottom and left to right.
        this.setLayout(new GridLayout(8, 10));
        this.cells = new Tile[8][10];
        // Registered before any tile exists so the bank can reach the board; endGame later asks
        // this grid whether the wall is built.
        ResourceBank.setGrid(this);

        // tops of mountains
        for (int i = 0; i < 10; i++) {
            cells[0][i] = new Tile(env, 0);
            this.add(cells[0][i]);
        }

        // base of mountains
        for (int i = 0; i < 10; i++) {
            cells[1][i] = new Tile(env, 3);
            this.add(cells[1][i]);
        }

        // foothills adjacent to base of mountains
        for (int i = 2; i < 4; i++) {
            for (int j = 0; j < 10; j++) {
                cells[i][j] = new Tile(env, 2);
                this.add(cells[i][j]);
            }
        }

        // lowlands
        for (int i = 4; i < 7; i++) {
            for (int j = 0; j < 10; j++) {
                cells[i][j] = new Tile(env, 1);
                this.add(cells[i][j]);
            }
        }

        // Another row, where wall box should be placed; the remaining
        // tiles get decreasing negative types
        int counter = 1;
        for (int i = 0; i < 10; i++) {
            // Columns 2 through 5 of the last row are the four wall tiles that wallBuilt checks.
            if (i >= WALLCOL1 && i <= WALLCOL4) {
                cells[WALLROW][i] = new Tile(env, 1);
            } else {
                // The six other tiles get types -1 through -6 in left-to-right order.
                cells[WALLROW][i] = new Tile(env, 0 - (counter++));
            }
            this.add(cells[WALLROW][i]);
        }

        // Place huts at (4,3) and (4,4)
        cells[4][3].setBuilding(new Hut());
        cells[4][4].setBuilding(new Hut());
    }

    /**
     * Determines whether all four wall tiles hold walls.
     *
     * @return Whether wall tiles hold walls.
     */
    public boolean wallBuilt() {
        Building b1 = cells[WALLROW][WALLCOL1].getBuilding();
        Building b2 = cells[WALLROW][WALLCOL2].getBuilding();
        Building b3 = cells[WALLROW][WALLCOL3].getBuilding();
        Building b4 = cells[WALLROW][WALLCOL4].getBuilding();

        // A wall on only some of the four tiles still counts as not built.
        if (b1 instanceof Wall && b2 instanceof Wall && b3 instanceof Wall
                && b4 instanceof Wall) {
            return true;
        } else {
            return false;
        }
    }
}
