package com.mivomex.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.util.GStage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for the phone (the Android launcher DSiisoia) on the desktop: a 1280x720 window
 * running GMain with the desktop billing/ad and analytics stand-ins. Escape plays the phone's
 * back key, and the text-input dialog reads its line from standard input.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("gdxgame");
		config.setWindowedMode(GStage.WIDTH, GStage.HEIGHT);
		new Lwjgl3Application(new GMain(new DesktopPay(), new DesktopAnalytics()), config) {
			@Override
			public Lwjgl3Input createInput(Lwjgl3Window window) {
				return new PhoneInput(window);
			}
		};
	}

	static class PhoneInput extends DefaultLwjgl3Input {
		private static final BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));

		PhoneInput(Lwjgl3Window window) {
			super(window);
		}

		@Override
		public void setInputProcessor(InputProcessor processor) {
			super.setInputProcessor(new InputMultiplexer(processor) {
				@Override
				public boolean keyDown(int keycode) {
					// Only key-down is remapped; key-up still reports ESCAPE, whereas a phone's
					// back key goes up as BACK too.
					return super.keyDown(keycode == Keys.ESCAPE ? Keys.BACK : keycode);
				}
			});
		}

		@Override
		public void getTextInput(TextInputListener listener, String title, String text, String hint) {
			getTextInput(listener, title, text, hint, OnscreenKeyboardType.Default);
		}

		@Override
		public void getTextInput(final TextInputListener listener, String title, String text, String hint,
				OnscreenKeyboardType type) {
			System.out.println(title + " (" + hint + "): type a line and press Enter");
			// The lwjgl3 default cancels at once; here a stdin line is read off the render thread,
			// and end of input cancels.
			new Thread(new Runnable() {
				@Override
				public void run() {
					String line = null;
					try {
						line = in.readLine();
					} catch (IOException e) {
						e.printStackTrace();
					}
					final String input = line;
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							if (input == null) {
								listener.canceled();
							} else {
								listener.input(input);
							}
						}
					});
				}
			}).start();
		}
	}
}
