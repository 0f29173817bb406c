/*
 * Shows a modal settings panel: a dimming overlay fades in to 0.7 alpha and a panel pops in from
 * zero scale, with music and sound toggles, an activation-code button and a close button. Each
 * toggle flips its flag, shows or hides its tick image and writes the new value back to
 * MyData.gameData; the music toggle also pauses or resumes music. Closing fades the overlay and
 * shrinks the panel, then removes this whole group from its parent.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssets;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;

public class SettingGroup extends Group {
	/**
	 * Copied from stored settings in the constructor before init, because init sets the tick
	 * images from them.
	 */
	public boolean isMusic,isSound;

	public SettingGroup(){
		this.isMusic = MyData.gameData.isMusic();
		this.isSound = MyData.gameData.isSound();
		init();
	}
	public void init(){
		MyImage mengban = new MyImage(584);
		// The overlay ignores touches; blocking is done by the panel's invisible areas instead.
		mengban.setTouchable(Touchable.disabled);
		mengban.addAction(Actions.sequence(Actions.alpha(0),Actions.alpha(0.7f,0.3f)));

		// These touchable, undrawn actors catch taps so they do not reach actors underneath.
		// Together they cover everything except the strip from x 950 to 1280 above y 580.
		Actor topArea = new Actor();Actor bottomArea = new Actor();
		topArea.setBounds(0,0,1280,580);
		bottomArea.setBounds(0,580,950,140);
		topArea.setTouchable(Touchable.enabled);bottomArea.setTouchable(Touchable.enabled);

		final Group group = new Group();
		group.setOrigin(640,360);
		// Starting at zero scale around the screen centre lets the swingOut scale-up pop the panel
		// into view.
		group.setScale(0f);
		group.addAction(Actions.scaleTo(1,1,0.3f,Interpolation.swingOut));

		MyImage base = new MyImage(542,640,360,4);
		base.setTouchable(Touchable.enabled);
		MyImage title = new MyImage(511,640,205,4);
		MyImgButton cancel = new MyImgButton(538,864,200,"x",4);
		cancel.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				mengban.addAction(Actions.alpha(0,0.3f));
				Action s = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						// remove and clear here act on the SettingGroup itself, so the overlay
						// goes too once the shrink finishes.
						group.setVisible(false);
						remove();clear();
						return true;
					}
				});
				Action scale = Actions.scaleTo(0.1f,0.1f,0.3f,Interpolation.swingOut);
				Action fade = Actions.alpha(0,0.3f);
				group.addAction(Actions.parallel(fade,Actions.sequence(scale,s)));
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(62);
				return true;
			}
		});

		final MyImage gouMusic = new MyImage(512, 575, 325,4);
		final MyImage gouSound = new MyImage(512, 830, 325,4);
		MyImgButton music = new MyImgButton(513,510,340,"music",4);
		MyImgButton sound = new MyImgButton(514,770,340,"sound",4);

		sound.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Sound only changes the stored flag and the tick.
				isSound = !isSound;
				gouSound.setVisible(isSound);
				MyData.gameData.setSound(isSound);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(13);
				return true;
			}
		});
		music.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				isMusic = !isMusic;
				gouMusic.setVisible(isMusic);
				// Music is also paused or resumed at once, before the stored flag is updated.
				if (!isMusic)
					GSound.pauseMusic();
				else
					GSound.playMusic(true);
				MyData.gameData.setMusic(isMusic);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(13);
				return true;
			}
		});

		MyImgButton jihuoma = new MyImgButton(261, 640, 450, "jihuoma", 4);
		jihuoma.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				JiHuoMa.initKey();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(13);
				return true;
			}
		});
		Label sLabel = new Label("点击输入激活码", new Label.LabelStyle(MyAssets.font, new Color(0x5E3C85E0)));
		sLabel.setFontScale(0.6f);
		// Centres the label on x 640, then shifts it 48 px right.
		sLabel.setPosition(640 - sLabel.getWidth() / 2f + 48, 490);

		gouMusic.setVisible(isMusic);
		gouSound.setVisible(isSound);

		// The overlay is added before the panel group so the panel draws above it.
		addActor(mengban);
		group.addActor(topArea);group.addActor(bottomArea);
		group.addActor(base);
		group.addActor(title);
		group.addActor(cancel);
		group.addActor(music);group.addActor(sound);
		group.addActor(gouMusic);group.addActor(gouSound);
		group.addActor(jihuoma);
		group.addActor(sLabel);
		addActor(group);
	}
}
