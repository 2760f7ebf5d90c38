/*
 * Runs game rules on the desktop backend without a window. Files and preferences go to a temporary
 * home, Gdx.app answers only getPreferences, and Gdx.graphics returns 0.5 for every call. The
 * tests cover the mission and unlock tables, saving the remaining missions, highscores, hit tests,
 * the frame order, fades, sprite tweens and the car. Statics in Settings and ZombieDrive outlive
 * each test, so desktop() resets the resolver and the highscores before each one.
 */
package com.obtefen.zombie.drive;

import static org.junit.Assert.*;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.obtefen.zombie.drive.Objects.HeroCar;
import com.obtefen.zombie.drive.Screen.GameScreen;
import com.obtefen.zombie.drive.Screen.Screen;
import com.obtefen.zombie.drive.logic.MissionTracker;
import com.obtefen.zombie.drive.logic.Settings;
import com.obtefen.zombie.drive.logic.World;
import com.obtefen.zombie.drive.transition.ScreenTransitionImpl;
import com.obtefen.zombie.drive.utils.ActionResolver;
import com.obtefen.zombie.drive.utils.OverlapTester;
import com.obtefen.zombie.drive.utils.SpriteAccessor;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The game's rules that run without GL: the desktop backend's files and preferences in a temporary home. */
public class GameTest {
	/**
	 * One temporary directory for the whole class; the mission file and the .prefs files end up in
	 * it.
	 */
	static File home;

	@BeforeClass
	public static void desktopBackendWithoutGL() throws Exception {
		home = Files.createTempDirectory("zombiedrive").toFile();
		String userHome = System.getProperty("user.home");
		// LwjglFiles takes its external root from user.home when its class is first loaded. The
		// property therefore points at home only while it is constructed, and is restored
		// afterwards.
		System.setProperty("user.home", home.getPath());
		Gdx.files = new LwjglFiles();
		System.setProperty("user.home", userHome);
		// Every method except getPreferences returns null, so only void methods or those with
		// object results can be used. Preferences named p are stored in .prefs/p under home.
		Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(),
				new Class<?>[] { Application.class }, (proxy, method, args) -> method.getName().equals("getPreferences")
						? new LwjglPreferences(Gdx.files.external(".prefs/" + args[0])) : null);
		// Each Graphics call returns 0.5f, so getDeltaTime is 0.5, and methods with a non-float
		// result can't be used.
		Gdx.graphics = (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(),
				new Class<?>[] { Graphics.class }, (proxy, method, args) -> 0.5f);
	}

	@Before
	public void desktop() {
		// A null resolver makes the game use desktop paths and post no scores. The score test
		// installs a resolver, so it is cleared each time.
		ZombieDrive.actionResolver = null;
		// Highscores are static and would otherwise persist across tests.
		Arrays.fill(Settings.highscores, 0);
	}

	@Test
	public void missionsClearedInARunNameTheirMissionsAndLevelsUnlockInOrder() {
		ZombieDrive game = new ZombieDrive(null, "");
		World world = new World(null);
		// 800 m with no weapon fire; mission 1 is driving 300 m without using a weapon.
		world.distanceTravelled = 800;
		GameScreen.weaponFire = false;
		MissionTracker tracker = new MissionTracker(world, game);
		tracker.checkMissionsAccomplished();
		// The tracker adds to the game's own list, not to a copy.
		assertSame(game.missionComplete, tracker.missionComplete);
		assertEquals(Arrays.asList(1, 2, 3), game.missionComplete.subList(0, 3));
		assertEquals("Drive 300m without using weapon", game.missionCompletedMap.get(1));
		assertEquals("Fry 1500 zombies using Fireball", game.missionCompletedMap.get(97));
		for (int id : game.missionToComplete.missionShowText)
			assertNotNull(game.missionCompletedMap.get(id));

		// GameScreen unlocks a car at level % 3 == 1, a track at 2 and a weapon at 0.
		for (int level = 1; level <= 11; level++) {
			// level % 3 picks the kind and (level - 1) / 3 the index: level 4 gives carUnlock[1],
			// level 11 gives trackUnlock[3].
			boolean[] kind = level % 3 == 1 ? Settings.carUnlock : level % 3 == 2 ? Settings.trackUnlock : Settings.weaponUnlock;
			assertTrue(game.whatUnlockMap.get(level) < kind.length);
		}
		assertEquals(0, (int) game.whatUnlockMap.get(1));
		assertEquals("Chain Crusher", game.unLocksTextMap.get(1));
		assertEquals(1, (int) game.whatUnlockMap.get(4));
		assertEquals("Shock Wave", game.unLocksTextMap.get(4));
		assertEquals(2, (int) game.whatUnlockMap.get(9));
		assertEquals("FireBall", game.unLocksTextMap.get(9));
		assertEquals(3, (int) game.whatUnlockMap.get(11));
		assertEquals("Fleshy Highway", game.unLocksTextMap.get(11));
	}

	@Test
	public void theRemainingMissionsAreSavedAndReadBackAtTheNextStart() throws Exception {
		File file = new File(home, "missions");
		ZombieDrive game = new ZombieDrive(null, "");
		// A fresh temporary home has no file yet, so loading keeps the default list.
		game.loadModel(file);
		assertEquals(new ZombieDrive(null, "").missionToComplete.missionShowText, game.missionToComplete.missionShowText);

		// Integer.valueOf removes by value; remove(int) would remove by position.
		game.missionToComplete.missionShowText.remove(Integer.valueOf(1));
		game.missionToComplete.missionShowText.remove(Integer.valueOf(26));
		game.saveModel(file, game.missionToComplete.missionShowText);
		ZombieDrive next = new ZombieDrive(null, "");
		next.loadModel(file);
		// Two fewer than the default, with 1 and 26 missing after the round trip.
		assertEquals(95, next.missionToComplete.missionShowText.size());
		assertEquals(4, (int) next.missionToComplete.missionShowText.get(0));
		assertFalse(next.missionToComplete.missionShowText.contains(26));
	}

	@Test
	public void gameOverScoresEnterTheSavedHighscoresBestFirstAndArePosted() {
		ZombieDrive game = new ZombieDrive(null, "");
		// Six scores go into five slots: the lowest, 10, drops out, and both 300s stay.
		for (int score : new int[] { 300, 5100, 300, 20, 900, 10 })
			game.saveScore1(score);
		// Cleared so that the checked values come from what save stored.
		Arrays.fill(Settings.highscores, 0);
		Settings.load();
		assertArrayEquals(new int[] { 5100, 900, 300, 300, 20 }, Settings.highscores);

		final List<Integer> posted = new ArrayList<Integer>();
		// A proxy that records each score passed to facebookPostScore and does nothing else.
		ZombieDrive.actionResolver = (ActionResolver) Proxy.newProxyInstance(ActionResolver.class.getClassLoader(),
				new Class<?>[] { ActionResolver.class }, (proxy, method, args) -> {
					if (method.getName().equals("facebookPostScore"))
						posted.add((Integer) args[0]);
					return null;
				});
		// 1 is below all five kept scores, so it is posted but leaves the table unchanged.
		game.saveScore1(1);
		assertEquals(Arrays.asList(1), posted);
		assertArrayEquals(new int[] { 5100, 900, 300, 300, 20 }, Settings.highscores);
	}

	@Test
	public void touchesOnAButtonEdgeCountAndTouchingBoundsDoNotCollide() {
		// Spans x 80 to 294 and y 538 to 590; both corners count as inside, while 0.1 beyond an
		// edge does not.
		Rectangle play = new Rectangle(80, 538, 214, 52);
		assertTrue(OverlapTester.pointInRectangle(play, 80, 538));
		assertTrue(OverlapTester.pointInRectangle(play, 294, 590));
		assertFalse(OverlapTester.pointInRectangle(play, 79.9f, 560));
		assertFalse(OverlapTester.pointInRectangle(play, 200, 590.1f));

		assertTrue(OverlapTester.overlapRectangles(new Rectangle(0, 0, 2, 2), new Rectangle(1, 1, 2, 2)));
		// Sharing only the edge at x = 2 is not an overlap.
		assertFalse(OverlapTester.overlapRectangles(new Rectangle(0, 0, 2, 2), new Rectangle(2, 0, 2, 2)));
		assertFalse(OverlapTester.overlapRectangles(new Rectangle(0, 0, 2, 2), new Rectangle(0, 3, 2, 2)));
	}

	/** A screen that records what the game asks of it and hands over to next on its first update. */
	static class Recorder extends Screen {
		final Game owner;
		final List<String> calls;
		final String name;
		Screen next;

		Recorder(Game owner, List<String> calls, String name) {
			super(owner);
			this.owner = owner;
			this.calls = calls;
			this.name = name;
		}

		public void update(float deltaTime) {
			calls.add(name + ".update " + deltaTime);
			// Handing over inside update makes render present the new screen, not this one.
			if (next != null)
				owner.setScreen(next);
		}

		public void present(float deltaTime) {
			calls.add(name + ".present");
		}

		public void pause() {
			calls.add(name + ".pause");
		}

		public void resume() {
			calls.add(name + ".resume");
		}

		public void dispose() {
		}

		public void backKeyPressed() {
		}
	}

	@Test
	public void eachFrameUpdatesThenPresentsTheScreenCurrentAfterTheUpdate() {
		List<String> calls = new ArrayList<String>();
		ZombieDrive game = new ZombieDrive(null, "");
		Recorder menu = new Recorder(game, calls, "menu");
		menu.next = new Recorder(game, calls, "unlocks");
		game.setScreen(menu);
		// Delta time is 0.5, from the Graphics proxy.
		game.render();
		game.pause();
		game.resume();
		assertSame(menu.next, game.getScreen());
		assertEquals(Arrays.asList("menu.update 0.5", "unlocks.present", "unlocks.pause", "unlocks.resume"), calls);
	}

	@Test
	public void fadesEndAfterTheirDuration() {
		ScreenTransitionImpl.TransitionEffect fadeOut = new ScreenTransitionImpl.FadeOutTransitionEffect(1f);
		// 0.6 + 0.6 = 1.2 s passes the 1 s duration only on the second update.
		fadeOut.update(0.6f);
		assertFalse(fadeOut.isFinished());
		fadeOut.update(0.6f);
		assertTrue(fadeOut.isFinished());
		// A fade that has just been built has had no time and is not finished.
		assertFalse(new ScreenTransitionImpl.FadeInTransitionEffect(1f).isFinished());
	}

	@Test
	public void theGoldenSkullTweensMoveScaleAndFadeTheSprite() {
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		TweenManager manager = new TweenManager();
		Sprite skull = new Sprite();
		// Types 1, 3 and 5 are SpriteAccessor's position, scale and alpha.
		Tween.to(skull, 1, 0.1f).target(74 + 80, 260).start(manager);
		Tween.to(skull, 3, 0.1f).target(2, 3).start(manager);
		Tween.to(skull, 5, 0.1f).target(0.25f).start(manager);
		// 0.2 s is past the 0.1 s duration, so each tween ends on its target.
		manager.update(0.2f);
		assertEquals(154, skull.getX(), 0.001f);
		assertEquals(260, skull.getY(), 0.001f);
		assertEquals(2, skull.getScaleX(), 0.001f);
		assertEquals(3, skull.getScaleY(), 0.001f);
		assertEquals(0.25f, skull.getColor().a, 0.01f);
	}

	@Test
	public void theCarSpeedsUpToItsRunVelocityAndRunningOutOfFuelEndsTheGame() {
		HeroCar car = new HeroCar(6, 1);
		// 40 steps of 0.1 s make four seconds of driving.
		for (int i = 0; i < 40; i++)
			car.update(0.1f, 0);
		assertEquals(11 + 0.6f, car.velocity.y, 0.7f);
		assertTrue(car.position.y > 20);

		// A hit from the left holds the speed; it is not running out of fuel.
		float speed = car.velocity.y;
		car.hitCarFromLeft();
		car.update(0.5f, 0);
		assertEquals(speed, car.velocity.y, 0.001f);

		GameScreen.state = GameScreen.GAME_RUNNING;
		car.state = car.HEROCAR_FUEL_OVER;
		// The velocity bound ends the loop if the car reverses without ending the game, so the
		// test fails instead of hanging.
		while (car.velocity.y >= 0 && GameScreen.state == GameScreen.GAME_RUNNING)
			car.update(0.5f, 0);
		assertEquals(GameScreen.GAME_OVER, GameScreen.state);
	}
}
