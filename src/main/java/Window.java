import javax.swing.JFrame;

public class Window {

	public static int width = 1446;
	public static int height = 838;

	public static JFrame j = new JFrame();

	private static Draw draw;

	public static void main(String[] args) {
		j.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		j.setSize(width, height);
		j.setResizable(false);
		j.addKeyListener(new Keyhandler());

		draw = new Draw();
		draw.setBounds(0, 0, width, height);
		draw.setVisible(true);

		j.getContentPane().add(draw);

		j.setVisible(true);

		// The list must be filled before the thread iterates it, since adds during the for-each
		// would break it.
		RainbowColor.read();
		new Thread(new ThreadRainbowColor()).start();
		new ChangePos();

	}
}
