/**
 * Building that houses villagers.
 */
public class Hut implements Building {

    private IconPair myIcons;

    /**
     * Builds a hut with the correct art based on fertility of the cell.
     *
     * @param fertility
     * 		the fertility of the tile on which this hut is built. Range
     * 		from [1-3]
     */
    @Override
    public void setFertility(int fertility) {
        switch (fertility) {
            case 1:
                myIcons = GameConstants.getTileIcons("hut_low");
                break;
            case 2:
                myIcons = GameConstants.getTileIcons("hut_med");
                break;
            case 3:
                myIcons = GameConstants.getTileIcons("hut_high");
                break;
            default:
                System.out.println("Hut fertility " + fertility + " failed");
                break;
        }
    }

    /**
     * Returns icons for this building.
     */
    @Override
    public IconPair getIcons() {
        return myIcons;
    }

    /**
     * Returns this building in string form.
     */
    @Override
    public String toString() {
        return "hut";
    }

    /**
     * Determines whether this building is equivalent to another
     * building.
     */
    @Override
    public boolean equals(Building b) {
        return this.toString().equals(b.toString());
    }
}
