/**
 * Contract for placeable buildings: icons chosen by fertility, a name, and equality by that name.
 */
public interface Building {
	public IconPair getIcons();
	public void setFertility(int fertility);
	public String toString();
	public boolean equals(Building building);
}
