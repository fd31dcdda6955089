/*
 * Places the target on a random grid cell: a random pixel inside the grid, stepped down to a
 * multiple of 30, e.g. x 1000 becomes 990.
 */
import java.awt.Point;

public class Happens {

	public static void generate() {

		int sizex = Draw.gameSize.x * 30;
		int zahlx = (int) (Math.random() * sizex);

		int sizey = Draw.gameSize.y * 30;
		int zahly = (int) (Math.random() * sizey);

		boolean right = false;
		do {
			if (zahlx % 30 == 0) {
				right = true;
			} else {
				zahlx--;
			}
		} while (!right);

		boolean right2 = false;
		do {
			if (zahly % 30 == 0) {
				right2 = true;
			} else {
				zahly--;
			}
		} while (!right2);

		Draw.happos = new Point(zahlx, zahly);

	}
}
