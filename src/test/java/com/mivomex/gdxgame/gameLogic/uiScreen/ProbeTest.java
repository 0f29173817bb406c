package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.mivomex.gdxgame.TestGame;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import org.junit.Test;

public class ProbeTest {
	@Test
	public void probe() {
		TestGame.start();
		System.out.println("screen " + GScreen.getScreen());
		TestGame.step(60);
		dump(GStage.getStage().getRoot(), "");
		MyData.teach.setTeachOver();
		TestGame.start();
		TestGame.step(60);
		System.out.println("---- after teach over");
		dump(GStage.getStage().getRoot(), "");
	}

	static void dump(Group g, String ind) {
		for (Actor a : g.getChildren()) {
			System.out.println(ind + a.getClass().getName() + " " + a.getName() + " " + a.getX() + "," + a.getY() + " " + a.getWidth() + "x" + a.getHeight() + " t=" + a.getTouchable() + " v=" + a.isVisible());
			if (a instanceof Group && ind.length() < 6) dump((Group) a, ind + "  ");
		}
	}
}
