/*
 * Entry point of the game, built on GDirectedGame. It holds the fixed 480x848 design size, a
 * static handle to itself and to the platform dialog bridge, the numeric screen ids, and factory
 * methods that each return a fresh screen. create() first installs a back-key listener that
 * dispatches on the static screenId. It then sizes the stage viewport in init() and shows the
 * loading screen. Back handling depends on each screen keeping screenId current through
 * setScreenId.
 */
package com.fc.leilong;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.fc.leilong.core.exSprite.particle.GParticleSystem;
import com.fc.leilong.core.transitions.GTransitionSlice;
import com.fc.leilong.core.util.GDevice;
import com.fc.leilong.core.util.GDirectedGame;
import com.fc.leilong.core.util.GPool;
import com.fc.leilong.core.util.GScreen;
import com.fc.leilong.core.util.GShapeTools;
import com.fc.leilong.core.util.GStage;
import com.fc.leilong.gameLogic.game.GPlayData;
import com.fc.leilong.gameLogic.game.GUITools;
import com.fc.leilong.gameLogic.scene.DialogIntereface;
import com.fc.leilong.gameLogic.scene.GAchievement;
import com.fc.leilong.gameLogic.scene.GCgScreen;
import com.fc.leilong.gameLogic.scene.GEvaluation;
import com.fc.leilong.gameLogic.scene.GLoad;
import com.fc.leilong.gameLogic.scene.GMagicalPlane;
import com.fc.leilong.gameLogic.scene.GMainScene;
import com.fc.leilong.gameLogic.scene.GMenu;
import com.fc.leilong.gameLogic.scene.GOpenScreen;
import com.fc.leilong.gameLogic.scene.GSelectBoss;
import com.fc.leilong.gameLogic.scene.GSelectPlane;
import com.fc.leilong.gameLogic.scene.GSelectRank;
import com.fc.leilong.gameLogic.scene.GStrengthenPlane;
import com.fc.leilong.gameLogic.scene.GpassGameScreen;
import com.fc.leilong.gameLogic.scene.mainScene.GPlayUI;
import com.fc.leilong.gameLogic.scene.mainScene.GScene;

/**main class-----------------*/
public class GMain extends GDirectedGame {

	/**
	 * Design resolution in world units, in portrait because the width is less than the height;
	 * init() fits the stage viewport to these values.
	 */
	public static final int GAME_WIDTH = 480;
	public static final int GAME_HEIGHT = 848;
	/**
	 * Rounded world height of the stretched viewport, set only by init() in its fit-width branch;
	 * a 1080x1920 device gives (int)(0.5 + 853.33) = 853.
	 */
	public static int screenHeight;
	/**
	 * Platform bridge for dialogs, billing, toasts and analytics; the Android activity assigns it
	 * before the game starts, and the MENU back-key case calls its exit().
	 */
	public static DialogIntereface dialog;
	
	/** for test */
	public static final boolean isTest = false;
	public static final int TEST_SHOOTER = 0;
	public static final int TEST_PARTICLE = 1;
	public static final int TEST_MAP = 2;
	public static final int testType = TEST_MAP;
	public static GScreen shooterTestScreen;
	public static GScreen mapEditorScreen;
	
	/**for debug*/
	public static boolean isDebug = false;
	
	/**
	 * Set in the constructor, so it refers to the most recently constructed game.
	 */
	public static GMain me;

	public GMain() {
		me = this;
	}
	
	/** screens-----------------*/
	public static final byte ACHIVEMENT_ID = 0;
	public static final byte MENU_ID = 1;
	public static final byte SELECT_PLANE_ID = 2;
	public static final byte SELECT_RANK_ID = 3;
	public static final byte SELECT_BOSS_ID = 4;
	public static final byte MAGIC_PALNE_ID = 5;
	public static final byte STRENGHTEN_PLANE_ID = 6;
	public static final byte PLAYUI_ID = 7;
	public static final byte EVALUATION_ID = 8; 
	/**
	 * Starts at -1, which matches no case in the back-key switch, so the back key does nothing
	 * until a screen records its id.
	 */
	public static int screenId = -1;
	
	/**
	 * Each factory builds a new screen on every call; callers pass the result to setScreen.
	 */
	public static GScreen menuScreen() {
		return new GMenu();
	}
	
	public static GScreen gameScreen() {
		return new GMainScene();
	}
	
	public static GScreen loadScreen() {
		return new GLoad();
	}
	
	public static GScreen upgradeScreen() {
		return new GStrengthenPlane();
	}

	public static GScreen planeScreen() {
		return new GSelectPlane();
	}

	public static GScreen achievementScreen() {
		return new GAchievement();
	}

	public static GScreen selectPlaneScreen() {
		return new GSelectPlane();
	}

	public static GScreen selectRankScreen() {
		return new GSelectRank();
	}

	public static GScreen selectBossScreen() {
		return new GSelectBoss();
	}

	public static GScreen magicalPlaneScreen() {
		return new GMagicalPlane();
	}

	public static GScreen evaluationScreen() {
		return new GEvaluation();
	}

	public static GScreen cgScreen() {
		return new GCgScreen();
	}

	public static GScreen openScreen() {
		return new GOpenScreen();
	}
	
	public static GScreen winScreen() {
		return new GpassGameScreen();
	}
	
	/**
	 * Works out the world size and offset of the viewport from the real screen ratio, then hands
	 * them to GStage with a border painter for the bars outside the game area.
	 */
	private void init() {
		boolean isScreenWider = GAME_WIDTH > GAME_HEIGHT;
		boolean isOptimize = true;
		float gameWidth;
		float gameHeight;
		float x = 0;
		float y = 0;
		if((float)GAME_WIDTH/GAME_HEIGHT>1) {
			isScreenWider = true;
		}else {
			isScreenWider = false;
		}
		int real_screenWidth = Gdx.graphics.getWidth();
		int real_screenHeight = Gdx.graphics.getHeight();
		gameWidth = real_screenWidth;
		gameHeight = real_screenHeight;
		float real_aspectRatio = (float)real_screenWidth / real_screenHeight;
		// integer division: evaluates to 0, so the viewport always fits the game width
		float screenAspectRatio = GAME_WIDTH / GAME_HEIGHT;
		// Given a positive real ratio and the portrait design, this takes the second branch below;
		// the final else runs only when the ratios match exactly.
		if(isOptimize & real_aspectRatio!=screenAspectRatio) {
			if((isScreenWider & real_aspectRatio>screenAspectRatio) | 
					(!isScreenWider & real_aspectRatio<screenAspectRatio)) {
				// Fit to height: the world height stays at 848, the width follows the device
				// ratio, and x centres the game area horizontally within it.
				gameWidth = GAME_HEIGHT*real_aspectRatio;
				gameHeight = GAME_HEIGHT;
				x = (GAME_WIDTH-gameWidth)/2;
				y = 0;
			}else if((isScreenWider & real_aspectRatio<screenAspectRatio) | 
					(!isScreenWider & real_aspectRatio>screenAspectRatio)) {
				// Fit to width, for example 1080x1920: the ratio is 0.5625, the world is 480 x
				// 853.33 and there is no offset, so the extra height lies beyond GAME_HEIGHT.
				gameWidth = GAME_WIDTH;
				gameHeight = GAME_WIDTH/real_aspectRatio;
				x = 0;
				y = 0;
				screenHeight = (int)(0.5f + gameHeight);
			}
		}else {
			gameWidth = GAME_WIDTH;
			gameHeight = GAME_HEIGHT;
			x = 0;
			y = 0;
		}
		
		Color color = Color.BLACK;
		// The callbacks paint black rectangles over the strips outside the 480x848 area. The
		// vertical pair is as wide as -viewportX: one ends at x=0 and one starts at GAME_WIDTH.
		// The horizontal pair is as tall as -viewportY and sits below 0 and above GAME_HEIGHT.
		GStage.init(gameWidth, gameHeight, x, y, new GStage.StageBorder() {
			@Override
			public void drawVerticalBorder(SpriteBatch spriteBatch,
					float viewportHeight, float viewportX) {
				GShapeTools.drawRectangle(
						spriteBatch, color, viewportX, 0, -viewportX, viewportHeight, true);
				GShapeTools.drawRectangle(
						spriteBatch, color, GAME_WIDTH, 0, -viewportX, viewportHeight, true);
			}
			
			@Override
			public void drawHorizontalBorder(SpriteBatch spriteBatch,
					float viewportWidth, float viewportY) {
				GShapeTools.drawRectangle(
						spriteBatch, color, 0, viewportY, viewportWidth, -viewportY, true);
				GShapeTools.drawRectangle(
						spriteBatch, color, 0, GAME_HEIGHT, viewportWidth, -viewportY, true);
			}
		});
	}
	
	/**
	 * Screens call this to record which back-key case applies to them.
	 */
	public static void setScreenId(int screenId) {
		GMain.screenId = screenId;
	}
	
	@Override
	public void create() {
		
		GDevice.setDeviceKeyListener(new GDevice.GDeviceKeyListener(false, true) {
			
			@Override
			public void runMenuKey() {
			}
			
			@Override
			public void runBackKey() {
				// back key handling for each screen
				GTransitionSlice.init(0.3f, 2, 240, Interpolation.circleOut);
				// The slice transition is configured on every press, even when the matching case
				// changes no screen. Ids without a case do nothing.
				switch (GMain.screenId) {
				// During play, back opens the pause panel with an elastic scale-in, shows the
				// mask, and pauses the scene.
				case PLAYUI_ID:
					GPlayUI.initPause();
					GPlayUI.pauseGroup.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.elasticOut));
					GPlayUI.gShapeMask.setVisible(true);
					GScene.pauseGame(true);
					break;
				case ACHIVEMENT_ID:
					GAchievement.me.setScreen(GMain.menuScreen());
					break;
				case EVALUATION_ID:
					// Back only opens the exit dialog once GPlayData.getIsTeached(7) is true;
					// until then it is ignored here and on the strengthen screen.
					if(GPlayData.getIsTeached(7)) {
						GUITools.exitDialog(1);
					}
					break;
				case SELECT_RANK_ID:
					GSelectRank.me.setScreen(GMain.selectPlaneScreen());
					break;
				case SELECT_BOSS_ID:
					GSelectBoss.me.setScreen(GMain.menuScreen());
					break;
				case SELECT_PLANE_ID:
					GSelectPlane.me.setScreen(GMain.menuScreen());
					break;
				case STRENGHTEN_PLANE_ID:
					if(GPlayData.getIsTeached(7)) {
						GStrengthenPlane.me.setScreen(GMain.menuScreen());
					}
					break;
				// On the menu, back asks the platform bridge to confirm leaving the app.
				case MENU_ID:
					GMain.dialog.exit();
					break;
				}
			}
		});
		
		// GStage is initialised before the loading screen is created and shown, and the loading
		// group is set up after that screen is set.
		init();
		setScreen(loadScreen());
		GLoad.initLoadingGroup();
	}
	
	@Override
	public void dispose() {
		// Pool minimums are saved before super.dispose() releases the game.
		System.out.println("############## gmain dispose");
		GPool.saveAllFreeMin();
		GParticleSystem.saveAllFreeMin();
		super.dispose();
	}

}
