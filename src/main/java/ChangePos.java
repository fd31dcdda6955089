import java.awt.EventQueue;
import java.util.Timer;
import java.util.TimerTask;

public class ChangePos {

	public static Timer move;
	public static int speed = 1000;

	public ChangePos() {
		this(0);
	}

	public ChangePos(int delay) {
		move = new Timer();
		// The period is read from speed when the timer starts; CheckPos starts a new one when speed
		// changes. Each tick moves one 30 px cell.
		move.schedule(new TimerTask() {

			@Override
			public void run() {
				// Each step runs on the event thread, as the keys and painting do, so none of them
				// sees the head or the trail half changed.
				if (!EventQueue.isDispatchThread()) {
					EventQueue.invokeLater(this);
					return;
				}

				if (Draw.walkPos.equals("DOWN") && Draw.pos.getY() < Window.height - 60) {
					Draw.pos.y = Draw.pos.y + 30;
				}

				if (Draw.walkPos.equals("UP") && Draw.pos.getY() > 29) {
					Draw.pos.y = Draw.pos.y - 30;
				}

				if (Draw.walkPos.equals("LEFT") && Draw.pos.getX() >= 29) {
					Draw.pos.x = Draw.pos.x - 30;
				}

				if (Draw.walkPos.equals("RIGHT") && Draw.pos.getX() <= Window.width - 60) {
					Draw.pos.x = Draw.pos.x + 30;
				}

				// Edges turn the walk counterclockwise along the border, and a corner to the next edge.
				// For example, y 750 steps to 780, which is past 778, so the walk turns RIGHT.
				if (Draw.pos.getY() > Window.height - 60 && Draw.pos.getX() <= Window.width - 60) {
					Draw.walkPos = "RIGHT";
				} else if (Draw.pos.getY() < 29 && Draw.pos.getX() >= 29) {
					Draw.walkPos = "LEFT";
				} else if (Draw.pos.getX() < 29) {
					Draw.walkPos = "DOWN";
				} else if (Draw.pos.getX() > Window.width - 60) {
					Draw.walkPos = "UP";
				}

				new CheckPos();
				Draw.addPos();
			}

		}, delay, speed);
	}
}
