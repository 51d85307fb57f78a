/**
 * A Building whose icons depend on fertility: 1, 2 and 3 pick crop_low, crop_med and crop_high,
 * and any other value prints a note and leaves the icons unchanged. equals compares names, so all
 * farms are equal.
 */
public class Farm implements Building{
	
	private IconPair myIcons;

	public void setFertility(int fertility){
		switch(fertility){
		case 1: //Low
			myIcons = GameConstants.getTileIcons("crop_low");
			break;
		case 2: //Med
			myIcons = GameConstants.getTileIcons("crop_med");
			break;
		case 3: //High
			myIcons = GameConstants.getTileIcons("crop_high");
			break;
		default:
			System.out.println("Farm fertility " + fertility + " failed");
		}
	}
	
	public IconPair getIcons(){
		return myIcons;
	}
	
	public String toString(){
		return "farm";
	}
	
	public boolean equals(Building building){
		return toString().equals(building.toString());
	}
	
}
