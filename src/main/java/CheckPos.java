/**
 * After each step, every older visible trail cell under the head costs a point; reaching the
 * target scores, lengthens the trail, moves the target and restarts the timer 1000 ms slower.
 */
public class CheckPos {

	public CheckPos() {

		if (Draw.waspos.size() >= Draw.last) {
			for (int i = Draw.waspos.size() - Draw.last; i < Draw.waspos.size(); i++) {
				if (Draw.waspos.get(i).equals(Draw.pos)
						&& Draw.waspos.size() - 1 != i) {
					Draw.score--;
				}
			}
		}

		if (Draw.pos.equals(Draw.happos)) {
			ChangePos.speed += 1000;
			ChangePos.move.cancel();
			new ChangePos(ChangePos.speed);

			Happens.generate();
			Draw.last++;
			Draw.score++;
		}

	}
}
