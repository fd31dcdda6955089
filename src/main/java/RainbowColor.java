/*
 * Loads the colour cycle that ThreadRainbowColor steps through for the score text.
 */
import java.awt.Color;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class RainbowColor {

	public static ArrayList<Color> colors = new ArrayList<Color>();

	public static void read() {

		try {
			BufferedReader br = new BufferedReader(new FileReader(new File("./res/color_rainbow.txt")));
			// Reads exactly 1530 lines, each holding four space-separated integers: red, green,
			// blue and alpha.
			for (int i = 0; i < 1530; i++) {
				String[] text = br.readLine().split(" ");
				colors.add(new Color(Integer.valueOf(text[0]), Integer.valueOf(text[1]), Integer.valueOf(text[2]),
						Integer.valueOf(text[3])));
			}
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns the list itself, so callers see what read added.
	 */
	public static ArrayList<Color> getColor() {
		return colors;
	}

}
