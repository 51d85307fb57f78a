/**
 * A Building whose icons depend on fertility: 1, 2 and 3 pick granary_low, granary_med and
 * granary_high, and any other value prints a note and leaves the icons unchanged. equals compares
 * names, so all granaries are equal.
 */
public class Granary implements Building{
	
	private IconPair myIcons;

	public void setFertility(int fertility){
		switch(fertility){
		case 1: //Low
			myIcons = GameConstants.getTileIcons("granary_low");
			break;
		case 2: //Med
			myIcons = GameConstants.getTileIcons("granary_med");
			break;
		case 3: //High
			myIcons = GameConstants.getTileIcons("granary_high");
			break;
		default:
			System.out.println("Granary fertility " + fertility + " failed");
		}
	}
	
	public IconPair getIcons(){
		return myIcons;
	}
	
	public String toString(){
		return "granary";
	}

	public boolean equals(Building building){
		return toString().equals(building.toString());
	}

}
