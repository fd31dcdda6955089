/*
 * Starts the game: a fixed-size window with the painted label and key handler, then the colour
 * loader, its cycling thread and the step timer.
 */
import javax.swing.JFrame;

public class Window {

	public static int width = 1446;
	public static int height = 838;

	public static JFrame frame = new JFrame();

	private static Draw draw;

	public static void main(String[] args) {
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(width, height);
		frame.setResizable(false);
		frame.addKeyListener(new Keyhandler());

		draw = new Draw();
		draw.setBounds(0, 0, width, height);
		draw.setVisible(true);

		frame.getContentPane().add(draw);

		frame.setVisible(true);

		// Colours load before the thread starts, since that thread returns at once on an empty
		// list.
		RainbowColor.read();
		new Thread(new ThreadRainbowColor()).start();
		new ChangePos();

	}
}
