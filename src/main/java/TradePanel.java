/*
 * Builds a trading panel where the player picks stone, salt or food, types an amount and presses
 * Go to trade through ResourceBank. Every button shares one listener. A resource button records
 * the choice in tradingFor and shows that resource's unit cost. Go later sends the typed amount to
 * the matching ResourceBank trade method. The choice persists between clicks, so a resource must
 * be picked before Go for any trade to happen.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class TradePanel extends JPanel implements ActionListener{
	
	Environment env;
	JButton stone;
	JButton salt;
	JButton food;
	JButton go;
	JTextField textInput;
	
	JLabel instructions;
	
	/**
	 * Selected resource code: 0 means none yet, 1 stone, 2 salt, 3 food. The resource buttons set
	 * it, and it is read only when Go is pressed.
	 */
	int tradingFor = 0;

	
	public TradePanel(Environment env){
		this.env = env;
		
		this.setLayout(new BorderLayout());
		
		JPanel topPanel = new JPanel();
		// Five cells in one row, filled in order: the three resource buttons, the amount field's
		// wrapper panel, then Go.
		topPanel.setLayout(new GridLayout(1, 5));
		
		
		
		stone = new JButton("Stone", GameConstants.getButtonIcon("stone"));
		stone.setHorizontalAlignment(SwingConstants.CENTER);
		stone.setVerticalTextPosition(SwingConstants.BOTTOM);
		stone.setHorizontalTextPosition(SwingConstants.CENTER);
		stone.setActionCommand("stone");
		stone.addActionListener(this);
		topPanel.add(stone);
		
		salt = new JButton("Salt", GameConstants.getButtonIcon("salt"));
		salt.setHorizontalAlignment(SwingConstants.CENTER);
		salt.setVerticalTextPosition(SwingConstants.BOTTOM);
		salt.setHorizontalTextPosition(SwingConstants.CENTER);
		salt.setActionCommand("salt");
		salt.addActionListener(this);
		topPanel.add(salt);
		
		food = new JButton("Food", GameConstants.getButtonIcon("food"));
		food.setHorizontalAlignment(SwingConstants.CENTER);
		food.setVerticalTextPosition(SwingConstants.BOTTOM);
		food.setHorizontalTextPosition(SwingConstants.CENTER);
		food.setActionCommand("food");
		food.addActionListener(this);
		topPanel.add(food);
		
		// The text field sits in its own FlowLayout panel so its 50 by 50 preferred size is kept
		// instead of being stretched to fill a grid cell.
		JPanel text = new JPanel(new FlowLayout());
		text.setPreferredSize(new Dimension(50, 50));
		
		textInput = new JTextField();
		textInput.setPreferredSize(new Dimension(50, 50));
		
		text.add(textInput);
		topPanel.add(text);
		
		go = new JButton("Go");
		go.setHorizontalAlignment(SwingConstants.CENTER);
		go.setVerticalTextPosition(SwingConstants.BOTTOM);
		go.setHorizontalTextPosition(SwingConstants.CENTER);
		go.setActionCommand("go");
		go.addActionListener(this);
		topPanel.add(go);
		
		add(topPanel, BorderLayout.NORTH);
		
		
		
		instructions = new JLabel("Select the resource you want to trade for");
		instructions.setHorizontalAlignment(SwingConstants.CENTER);
		instructions.setHorizontalTextPosition(SwingConstants.CENTER);
		instructions.setVerticalTextPosition(SwingConstants.TOP);
		
		add(instructions, BorderLayout.CENTER);
	}
	
	public void actionPerformed(ActionEvent e){
		int amount = 0;
		
		// The field is parsed on every click, including the resource buttons. Blank or non-numeric
		// text leaves amount at 0, so Go then passes 0 to the trade method.
		try{
			amount = Integer.parseInt(textInput.getText());
		}
		catch(NumberFormatException ex){
			System.out.println("That is not a number");
		}
		
		if(e.getActionCommand().equals("stone")){
			tradingFor = 1;
			instructions.setText("Stone costs " + ResourceBank.getStoneCost() + " trinket(s) apiece. Enter the amount of stone you need.");
		}
		else if(e.getActionCommand().equals("salt")){
			tradingFor = 2;
			instructions.setText("Salt costs " + ResourceBank.getSaltCost() + " trinket(s) apiece. Enter the amount of salt you need.");
		}
		else if(e.getActionCommand().equals("food")){
			tradingFor = 3;
			instructions.setText("Food costs " + ResourceBank.getFoodCost() + " trinket(s) apiece. Enter the amount of food you need.");
		}
		else if(e.getActionCommand().equals("go")){
			// Before a resource is chosen (tradingFor still 0) Go trades nothing.
			if(tradingFor == 1)
				ResourceBank.tradeForStone(amount);
			else if(tradingFor == 3)
				ResourceBank.tradeForFood(amount);
			else if(tradingFor == 2)
				ResourceBank.tradeForSalt(amount);
		}
	}
	
	/**
	 * Reports GameConstants.BOTTOM_DIMENSION whatever the content, the same size VillagerPanel
	 * uses.
	 */
	public Dimension getPreferredSize(){
		return GameConstants.BOTTOM_DIMENSION;
	}

}
