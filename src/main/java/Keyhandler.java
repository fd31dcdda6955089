/*
 * Arrow keys step the head one cell at once, run the same checks as a timer step, and set the
 * direction the timer keeps walking.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class Keyhandler implements KeyListener {

	@Override
	public void keyTyped(KeyEvent e) {

	}

	@Override
	public void keyPressed(KeyEvent e) {
		// At a border the key does nothing, not even turn; CheckPos runs before addPos, so it sees
		// the trail as it was before this step.
		if (e.getKeyCode() == KeyEvent.VK_UP && Draw.pos.getY() > 29) {
			Draw.pos.y = Draw.pos.y - 30;
			new CheckPos();
			Draw.addPos();

			Draw.walkPos = "UP";
		}

		if (e.getKeyCode() == KeyEvent.VK_DOWN && Draw.pos.getY() < Window.height - 60) {
			Draw.pos.y = Draw.pos.y + 30;
			new CheckPos();

			Draw.addPos();

			Draw.walkPos = "DOWN";
		}

		if (e.getKeyCode() == KeyEvent.VK_LEFT && Draw.pos.getX() >= 29) {
			Draw.pos.x = Draw.pos.x - 30;
			new CheckPos();

			Draw.addPos();
			Draw.walkPos = "LEFT";
		}

		if (e.getKeyCode() == KeyEvent.VK_RIGHT && Draw.pos.getX() <= Window.width - 60) {
			Draw.pos.x = Draw.pos.x + 30;
			new CheckPos();

			Draw.addPos();
			Draw.walkPos = "RIGHT";
		}

	}

	@Override
	public void keyReleased(KeyEvent e) {

	}

}
