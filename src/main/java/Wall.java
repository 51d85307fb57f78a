/*
 * The Wall class represents a Wall on the board
 * It contains an Icon pair ( top and bottom) representing the two layers at which
 * the wall resides.
 * 
 */

public class Wall implements Building{
	
	private IconPair myIcons;
	
	/*
	 * Return this wall's IconPair
	 * (non-Javadoc)
	 * @see Building#getIcons()
	 */
	public IconPair getIcons() {
		return this.myIcons;
	}
	/*
	 * Return whether this wall equals the other wall
	 * (non-Javadoc)
	 * @see Building#equals(Building)
	 */
	public boolean equals(Building b) {
		// Walls compare by toString, so any two walls are equal, and a different Building is equal
		// only if its toString also returns "wall".
		return this.toString().equals(b.toString());
	}
	
	/*
	 * Set the wall's icons based on the fertility of the space it is built on
	 * (non-Javadoc)
	 * @see Building#setFertility(int)
	 */
	public void setFertility(int f){
		switch(f){
		case 1:
		case 2:
		case 3:
			this.myIcons = GameConstants.getTileIcons("wall");
			break;
		default:
			System.out.println("Wall fertility " + f + " failed");
		}
	}

	/*
	 * Returns a string indicating this building's identity
	 */
	public String toString(){
		return "wall";
	}
}
