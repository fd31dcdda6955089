/*
 * JUnit tests that drive the game through the static fields it shares: reset puts Draw, ChangePos
 * and RainbowColor into a fixed state before each test, and stop cancels any walk timer, drains
 * the event queue and disposes the window afterwards. Keys go straight to a fresh Keyhandler
 * through press. Timed behaviour is checked by polling with waitFor or by sleeping for set times.
 * Because the tests share these statics, each test depends on reset and stop running around it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class GameTest {

	// ThreadRainbowColor takes RainbowColor's list when its class loads, as after RainbowColor.read
	// in Window.main; each test then reads into a list of its own.
	@BeforeClass
	public static void loadColours() {
		RainbowColor.read();
		new ThreadRainbowColor();
	}

	@Before
	public void reset() {
		Draw.pos = new Point(0, 0);
		Draw.score = 0;
		Draw.waspos.clear();
		Draw.happos = new Point(0, 0);
		Draw.gameSize = new Point(0, 0);
		Draw.last = 5;
		Draw.walkPos = "DOWN";
		ChangePos.speed = 1000;
		RainbowColor.colors = new ArrayList<Color>();
	}

	@After
	public void stop() throws Exception {
		if (ChangePos.move != null)
			ChangePos.move.cancel();
		// A step already queued on the event thread finishes before the next test.
		EventQueue.invokeAndWait(() -> {});
		Window.frame.dispose();
	}

	/**
	 * Polls every 10 ms, at most 200 times, so it waits about two seconds before the final assert
	 * fails.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++)
			Thread.sleep(10);
		assertTrue(done.getAsBoolean());
	}

	/**
	 * The event is handed to the listener directly, on the test thread, not through the event
	 * queue.
	 */
	private static void press(int key) {
		new Keyhandler().keyPressed(new KeyEvent(Window.frame, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	private static Point cell(int x, int y) {
		return new Point(x, y);
	}

	@Test
	public void startOpensTheGame() throws InterruptedException {
		Window.main(new String[0]);
		assertTrue(Window.frame.isVisible());
		assertEquals(1446, Window.frame.getWidth());
		assertTrue(Window.frame.getContentPane().getComponent(0) instanceof Draw);
		assertTrue(Window.frame.getKeyListeners()[0] instanceof Keyhandler);
		assertEquals(1530, RainbowColor.colors.size());
		// Within the wait, the started walk moves the head one 30-pixel cell down from the origin.
		waitFor(() -> Draw.pos.equals(cell(0, 30)));
	}

	@Test
	public void walkMovesOneCellATickRecordsItAndEats() throws Exception {
		// Food sits four cells below the start, so the steps to 30, 60, 90 and 120 reach it and
		// score once.
		Draw.happos = cell(0, 120);
		ChangePos.speed = 20;
		new ChangePos();
		waitFor(() -> Draw.waspos.size() >= 4);
		ChangePos.move.cancel();
		// Step i lands one cell further down, e.g. i = 2 gives (0, 90).
		for (int i = 0; i < Draw.waspos.size(); i++)
			assertEquals(cell(0, 30 * (i + 1)), Draw.waspos.get(i));
		assertEquals(1, Draw.score);

		// A step never moves the head while the event thread paints or handles a key.
		new ChangePos();
		EventQueue.invokeAndWait(() -> {
			Point at = new Point(Draw.pos);
			// At a 20 ms period, this 200 ms pause would cover about ten steps if a step could run
			// during it.
			LockSupport.parkNanos(200000000);
			assertEquals(at, Draw.pos);
		});
	}

	@Test
	public void arrowsSteerOneCellAndStopAtTheEdge() {
		// Each row holds a key, then its x and y change in pixels.
		int[][] keys = { { KeyEvent.VK_UP, 0, -30 }, { KeyEvent.VK_DOWN, 0, 30 }, { KeyEvent.VK_LEFT, -30, 0 },
				{ KeyEvent.VK_RIGHT, 30, 0 } };
		String[] walks = { "UP", "DOWN", "LEFT", "RIGHT" };
		for (int k = 0; k < 4; k++) {
			reset();
			Draw.pos = cell(600, 300);
			press(keys[k][0]);
			Point to = cell(600 + keys[k][1], 300 + keys[k][2]);
			assertEquals(to, Draw.pos);
			assertEquals(Arrays.asList(to), Draw.waspos);
			assertEquals(walks[k], Draw.walkPos);

			reset();
			// Up and left start at the top-left corner, down and right at the bottom-right cell
			// (1410, 780), so each press would leave the board.
			Point corner = keys[k][1] + keys[k][2] < 0 ? cell(0, 0) : cell(1410, 780);
			Draw.pos = new Point(corner);
			press(keys[k][0]);
			assertEquals(corner, Draw.pos);
			assertTrue(Draw.waspos.isEmpty());
			// The walk keeps reset's direction when a blocked press is ignored.
			assertEquals("DOWN", Draw.walkPos);
		}
	}

	@Test
	public void eatingScoresGrowsMovesFoodAndSlowsTheWalk() throws InterruptedException {
		Draw.gameSize = cell(48, 27);
		Draw.happos = cell(30, 0);
		ChangePos.speed = 100;
		new ChangePos(60000);
		// The food is one cell right of the head, so this press eats it.
		press(KeyEvent.VK_RIGHT);
		assertEquals(1, Draw.score);
		assertEquals(6, Draw.last);
		// The period grows by 1000 ms, from 100 to 1100.
		assertEquals(1100, ChangePos.speed);
		assertTrue(Draw.happos.x % 30 == 0 && Draw.happos.x <= 1410 && Draw.happos.y % 30 == 0
				&& Draw.happos.y <= 780);
		// The walk's next own step comes one new period after eating, not before.
		Thread.sleep(600);
		// 600 ms into the 1100 ms period the head has not moved yet; by 1600 ms it has taken one
		// step.
		assertEquals(cell(30, 0), Draw.pos);
		Thread.sleep(1000);
		assertEquals(cell(60, 0), Draw.pos);
	}

	@Test
	public void crossingTheTrailCostsAPointButTheNewestCellDoesNot() {
		// The last trail cell is the head itself, so the check at (30, 30) costs nothing, while
		// moving up onto the older cell (30, 0) costs a point.
		Draw.waspos.addAll(Arrays.asList(cell(0, 0), cell(30, 0), cell(60, 0), cell(60, 30), cell(30, 30)));
		Draw.pos = cell(30, 30);
		new CheckPos();
		assertEquals(0, Draw.score);
		press(KeyEvent.VK_UP);
		assertEquals(-1, Draw.score);
	}

	@Test
	public void paintDrawsGridFoodTrailAndHead() {
		// Pixel (70, 70) lies in the head's cell, (310, 310) in the food's, (10, 10) in trail cell
		// (0, 0) and (610, 610) in an empty cell.
		Draw.waspos.addAll(Arrays.asList(cell(0, 0), cell(30, 0), cell(60, 0), cell(60, 30), cell(60, 60)));
		Draw.pos = cell(60, 60);
		BufferedImage image = new BufferedImage(Window.width, Window.height, BufferedImage.TYPE_INT_RGB);
		Draw draw = new Draw();
		// The first paint places the first food; the second shows it where the test puts it.
		draw.paintComponent(image.createGraphics());
		Draw.happos = cell(300, 300);
		draw.paintComponent(image.createGraphics());
		// 48 columns and 27 rows of 30 pixels put the last cells at x 1410 and y 780.
		assertEquals(cell(48, 27), Draw.gameSize);
		assertEquals(Color.CYAN.getRGB(), image.getRGB(70, 70));
		assertEquals(Color.YELLOW.getRGB(), image.getRGB(310, 310));
		assertEquals(Color.GRAY.getRGB(), image.getRGB(10, 10));
		assertEquals(Color.BLUE.getRGB(), image.getRGB(610, 610));
	}

	@Test
	public void rainbowLoadsAndCyclesColours() throws InterruptedException {
		RainbowColor.read();
		assertEquals(1530, RainbowColor.colors.size());
		// Index 255 holds full red plus full green.
		assertEquals(new Color(255, 255, 0), RainbowColor.colors.get(255));
		Thread thread = new Thread(new ThreadRainbowColor());
		thread.setDaemon(true);
		thread.start();
		waitFor(() -> ThreadRainbowColor.color != null);
		Color first = ThreadRainbowColor.color;
		Thread.sleep(50);
		assertNotEquals(first, ThreadRainbowColor.color);
	}

	/**
	 * A 60000 ms period lets exactly one step run before the timer is cancelled.
	 */
	private static void tick(Point from, String walk, Point to, String turned) throws InterruptedException {
		Draw.waspos.clear();
		Draw.pos = new Point(from);
		Draw.walkPos = walk;
		ChangePos.speed = 60000;
		new ChangePos();
		waitFor(() -> !Draw.waspos.isEmpty());
		ChangePos.move.cancel();
		assertEquals(to, Draw.pos);
		assertEquals(turned, Draw.walkPos);
	}

	@Test
	public void edgesAndCornersTurnTheWalkCounterclockwise() throws InterruptedException {
		// Away from an edge the walk keeps its direction; at an edge it turns DOWN to RIGHT to UP
		// to LEFT to DOWN, and in a corner the head stays put and only turns.
		tick(cell(0, 30), "DOWN", cell(0, 60), "DOWN");
		tick(cell(600, 750), "DOWN", cell(600, 780), "RIGHT");
		tick(cell(1380, 300), "RIGHT", cell(1410, 300), "UP");
		tick(cell(600, 30), "UP", cell(600, 0), "LEFT");
		tick(cell(30, 300), "LEFT", cell(0, 300), "DOWN");
		tick(cell(30, 780), "LEFT", cell(0, 780), "RIGHT");
		tick(cell(1410, 780), "RIGHT", cell(1410, 780), "UP");
		tick(cell(1410, 0), "UP", cell(1410, 0), "LEFT");
		tick(cell(0, 0), "LEFT", cell(0, 0), "DOWN");
	}

	@Test
	public void foodAlwaysLandsOnTheBoard() {
		// With a zero board size the food lands at the origin.
		Happens.generate();
		assertEquals(cell(0, 0), Draw.happos);
		Draw.gameSize = cell(48, 27);
		boolean lastColumn = false, lastRow = false;
		// 20000 draws make it near certain that the last column and the last row both come up.
		for (int i = 0; i < 20000; i++) {
			Happens.generate();
			Point food = Draw.happos;
			assertTrue(food.x % 30 == 0 && food.x >= 0 && food.x <= 1410);
			assertTrue(food.y % 30 == 0 && food.y >= 0 && food.y <= 780);
			lastColumn |= food.x == 1410;
			lastRow |= food.y == 780;
		}
		assertTrue(lastColumn && lastRow);
	}

	@Test
	public void aRevisitedCellIsRecordedOnce() {
		// The third call revisits (0, 0), which is already recorded, so the list keeps two cells.
		Draw.addPos();
		Draw.pos = cell(30, 0);
		Draw.addPos();
		Draw.pos = cell(0, 0);
		Draw.addPos();
		assertEquals(Arrays.asList(cell(0, 0), cell(30, 0)), Draw.waspos);
	}
}
