import java.awt.Color;
import java.util.ArrayList;

public class ThreadRainbowColor implements Runnable {

	public static Color color;
	private static ArrayList<Color> colors = RainbowColor.getColor();

	@Override
	public void run() {

		// No colours were read: nothing to cycle, and the loop below would spin without sleeping.
		if (colors.isEmpty())
			return;

		// Steps every 10 ms, so 1530 colors take about 15.3 s per loop.
		while (true) {
			for (Color c : colors) {
				color = c;
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}

	}

}
