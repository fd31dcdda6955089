/*
 * Paints the whole game and holds the state the timer, keys and checks share: head position and
 * direction, trail, target, score and trail length. Each paint goes back to front (background,
 * grid, target, trail, head, score) and then asks for the next repaint.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

@SuppressWarnings("serial")
public class Draw extends JLabel {

	public static Point pos = new Point(0, 0);
	public static int score = 0;
	public static List<Point> waspos = new ArrayList<Point>();
	public static Point happos = new Point(0, 0);
	public static Point gameSize = new Point(0, 0);
	public static int last = 5;
	private static boolean firstPaint = true;
	public static String walkPos = "DOWN";

	@Override
	public void paintComponent(Graphics g) {

		super.paintComponent(g);

		g.setColor(Color.BLACK);
		g.fillRect(0, 0, Window.width, Window.height);

		g.drawImage(Image.getImage(new File("./res/background.jpg")), 0, 0, Window.width, Window.height, null);

		g.setColor(Color.BLUE);

		// The grid is 48 columns by 27 rows of 30 px cells (1440/30, 810/30); rows are counted in
		// the first column only.
		int columns = 0, rows = 0;
		boolean firstColumn = true;

		// draw the grid and count its columns and rows
		for (int x = 0; x < 1440; x += 30) {
			for (int y = 0; y < 810; y += 30) {
				g.fillRect(x, y, 28, 28);
				if (firstColumn)
					rows++;
			}
			firstColumn = false;
			columns++;
		}

		gameSize = new Point(columns, rows);

		// The first target is placed here, after gameSize is set, because generate scales by it.
		if (firstPaint) {
			Happens.generate();
			firstPaint = false;
		}

		g.setColor(Color.YELLOW);
		g.fillRect(happos.x, happos.y, 28, 28);

		g.setColor(Color.GRAY);

		// Only the newest last entries show as the trail; with fewer entries than last, none are
		// drawn.
		if (waspos.size() >= last) {
			for (int i = waspos.size() - last; i < waspos.size(); i++) {
				g.fillRect(waspos.get(i).x, waspos.get(i).y, 28, 28);
			}
		}

		g.setColor(Color.CYAN);
		g.fillRect(pos.x, pos.y, 28, 28);

		g.setFont(new Font("Impact", Font.ITALIC, 30));
		g.setColor(ThreadRainbowColor.color);
		// Roughly 15 px per character back from the right edge, e.g. "Score: 3" has 8 characters
		// and starts at x 1446 - 120 = 1326.
		g.drawString("Score: " + score,
				Window.width - (15 * ("Score: " + score).length()), 35);

		setVisible(true);
		repaint();

	}

	/**
	 * Adds the head cell only on its first visit, so waspos holds each cell once, in first-visit
	 * order.
	 */
	public static void addPos() {
		boolean exists = false;

		for (Point point : waspos) {
			if (point.equals(pos)) {
				exists = true;
			}
		}
		if (!exists)
			waspos.add(new Point(pos));
	}

}
